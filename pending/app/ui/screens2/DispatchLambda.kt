/*
 * Packs many unrelated zero-argument callbacks into one Function0 class: kind picks the body, and
 * first and second are cast to whatever that body expects. Most kinds forward a user action by
 * reading an id or value from second and passing it, sometimes wrapped in an event object, to the
 * callback held in first, then return Unit. Kinds 7, 11, 12, 16 and 19 return a value instead: a
 * grid or pager item provider, a size check, a transformed value or an enum descriptor. Each kind
 * must be paired with arguments of the matching types, since a mismatch only shows up as a
 * ClassCastException when invoked.
 */
package app.ui.screens2

import android.content.Context
import androidx.compose.foundation.lazy.grid.b_2
import androidx.compose.foundation.lazy.layout.j_2
import androidx.compose.foundation.pager.e_2
import app.account.contact.AttachedFile
import app.account.contact.ContactUiState
import app.account.contact.OnTermsAcceptedChange
import app.blog.ui.ArticleClicked
import app.compose3.SurveyAnswerSelected
import app.faq.FaqUiModel
import app.faq.UpvoteClicked
import app.help.navigation.FaqCategoryClicked
import app.help.navigation.FaqCategoryUiModel
import app.hilt.dialog.ClaimSolutionUiModel
import app.storemap.AppLatLng
import app.ui.model.AppStoryUiModel
import app.util.EmptyResult
import app.util2.DimensionUtils
import app.ui.pagecontainer.BasketballTeamsCarouselItem
import com.renneno.ecommerce.data.api.models.BasketballTeam
import com.renneno.ecommerce.data.api.models.BlogPost
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.data.api.models.LandingPage
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.api.models.SurveyAnswer
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.a_2
import descriptors.ElementsDescriptor
import descriptors.EnumDescriptor
import easteregg.EasterEggMessage
import enums.EnumOptions
import geometry.Density
import grid.GridContent
import grid.GridItemProvider
import holders.TransformedValue
import holders.ValueHolder
import kotlin.collections.o0_2
import pager.PagerContent
import pager.PagerItemProvider
import pl.com.renneno.ecommerce.R
import result.ResultCallback
import runtime.LazyStateHolder
import runtime.MutableState
import runtime.ObservableState
import sizing.SizeProvider
import transform.ImmutableMap2
import transform.ValueTransformer

// Several small callbacks sharing one class; kind selects the body to run
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {

    /**
     * The casts of first to a function type and of second to MutableState<Boolean> cannot be
     * checked at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Dials the store's telephone number using the Context passed in first.
                DimensionUtils.dial(first as Context, (second as RenneNoStore).telephone)
                return Unit
            }
            1 -> {
                (first as (Any?) -> Unit).invoke(FaqCategoryClicked((second as FaqCategoryUiModel).id))
                return Unit
            }
            2 -> {
                (first as (Any?) -> Unit).invoke((second as RennenoStoreUiModel).wmsId)
                return Unit
            }
            3 -> {
                val fragment = first as LandingPageFragment
                // The state must already hold a landing page when this runs; a null value makes
                // the !! throw.
                val landingPage = ((second as MutableState<*>).value as LandingPage?)!!
                val text: String = fragment.getString(R.string.landing_page_event_share)
                // The share link is a fixed base address followed by the page slug, so slug
                // "summer" gives a link ending in "/landing/summer".
                val url = "https://store.example/landing/" + landingPage.slug
                val context = fragment.context
                // Nothing is shared when the fragment has no context, but Unit is still returned.
                if (context != null) {
                    // The message puts the localized share text and the link on separate lines.
                    DimensionUtils.share(context, text + "\n" + url)
                }
                return Unit
            }
            4 -> {
                val viewModel = first as LandingPageViewModel
                viewModel.analytics.trackProduct((second as ProductResult).clientState)
                return Unit
            }
            5 -> {
                (first as (Any?) -> Unit).invoke(SurveyAnswerSelected((second as SurveyAnswer).id))
                return Unit
            }
            6 -> {
                val callback = first as ResultCallback
                (second as MutableState<Boolean>).value = false
                callback.onResult(EmptyResult.create())
                return Unit
            }
            7 -> {
                val holder = first as LazyStateHolder<*>
                val gridState = second as b_2
                val content = holder.value as GridContent
                // The IntRange read from gridState.d.f and the grid content go to j_2, and the
                // provider is built from the state, the content and that result.
                val keyIndexMap = j_2(gridState.d.f.value as IntRange, content)
                return GridItemProvider(gridState, content, keyIndexMap)
            }
            8 -> {
                (first as (Any?) -> Unit).invoke((second as AppStoryUiModel).id)
                return Unit
            }
            9 -> {
                val state = second as ContactUiState
                (first as (Any?) -> Unit).invoke(OnTermsAcceptedChange(!state.isTermsAccepted))
                return Unit
            }
            10 -> {
                (first as (Any?) -> Unit).invoke((second as AttachedFile).uri)
                return Unit
            }
            11 -> {
                // True only for a strictly positive size at the given density; zero or a negative
                // size gives false.
                return (first as SizeProvider).size(second as Density) > 0
            }
            12 -> {
                // The transformer from first and the map from second sit on either side of the
                // value from o0_2.d().
                return TransformedValue(first as ValueTransformer, o0_2.d(), second as ImmutableMap2)
            }
            13 -> {
                (first as (Any?) -> Unit).invoke(UpvoteClicked((second as FaqUiModel).faqId))
                return Unit
            }
            14 -> {
                (first as BasketballTeamsCarouselItem).onTeamClick.invoke(second as BasketballTeam)
                return Unit
            }
            15 -> {
                (first as (Any?) -> Unit).invoke((second as EasterEggMessage).landingPageId)
                return Unit
            }
            16 -> {
                val holder = first as LazyStateHolder<*>
                val pagerState = second as e_2
                val content = holder.value as PagerContent
                // Mirrors kind 7, except that the range is read from the holder at pagerState.d.X.
                val keyIndexMap = j_2((pagerState.d.X as ValueHolder<*>).value as IntRange, content)
                return PagerItemProvider(pagerState, content, keyIndexMap)
            }
            17 -> {
                (first as (Any?) -> Unit).invoke((second as ClaimSolutionUiModel).solutionId)
                return Unit
            }
            18 -> {
                (first as (Any?) -> Unit).invoke(ArticleClicked(second as BlogPost))
                return Unit
            }
            19 -> {
                val options = first as EnumOptions
                val serialName = second as String
                val values = options.values as Array<Enum<*>>
                // The descriptor is sized to the constant count, so an array of three constants
                // yields size 3 and three elements in array order.
                val descriptor: ElementsDescriptor = EnumDescriptor(serialName, values.size)
                // One element per enum constant, named after the constant
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
                return descriptor
            }
            else -> {
                // Every kind outside 0 to 19 lands here, and first and second swap roles: the
                // camera state comes first and the callback second, receiving the current camera
                // target as an AppLatLng.
                val cameraState = first as a_2
                val callback = second as (Any?) -> Unit
                val target: LatLng = ((cameraState.d as ObservableState<*>).value as CameraPosition).target
                callback.invoke(AppLatLng(target.latitude, target.longitude))
                return Unit
            }
        }
    }
}
