// CombinedContext is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.HorizontalDivider as Divider
import app.ui.layout.ErrorBoxContent
import androidx.compose.material3.Text
import app.ui.color.ColorValue
import app.util.IconResources
import app.util.StringResources
import theme.AppColors
import theme.AppScaffold
import theme.AppTextStyles
import theme.buttonLarge
import app.ui.font.FontWeights
import app.brilemex.BrileMexComposables
import androidx.compose.runtime.saveable.SaveableStateRegistry as ItemActionCoroutine
import app.placeholder.EmptyView
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.EmptyState
import com.renneno.ecommerce.ui.modules.product.card.reviews.FromAppReviewBanner
import com.renneno.ecommerce.ui.modules.product.card.reviews.UnverifiedReviewLabel
import pl.com.renneno.ecommerce.R
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * One Function2 stands in for many small functions: lambdaId, fixed at construction, picks the
 * branch of invoke that runs, and what p1 and p2 must hold depends on that branch.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambdaDispatcher(private val lambdaId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is dropped, so two dispatchers built with the same lambdaId behave the
     * same whatever is passed here.
     */
    constructor(ignored: Int, lambdaId: Int) : this(lambdaId)

    /**
     * For composable branches p1 must be a Composer and p2 an Int of change flags, and the result
     * is Unit; branches 3, 4, 15, 16 and 17 instead return a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Ids 0 to 28 each have a branch; any other id, negative ones included, falls to else and
        // shows the label text.
        return when (lambdaId) {
            0 ->
                composeContent(p1, p2) {
                    // Only size is applied, so the icon fills the whole 26dp box.
                    ErrorBoxContent(
                        icon = IconResources.painter(R.drawable.ic_arrow_right),
                        label = null,
                        modifier = Modifier.size(26.dp),
                        tint = AppColors.White
                    )
                }
            1 ->
                composeContent(p1, p2) {
                    // Padding comes before size here, so the 8dp sits outside a 16dp icon, 32dp
                    // square overall.
                    ErrorBoxContent(
                        icon = IconResources.painter(R.drawable.ic_delete_account),
                        label = null,
                        modifier = Modifier.padding(8.dp).size(16.dp),
                        tint = ColorValue.destructive
                    )
                }
            2 ->
                composeContent(p1, p2) {
                    // A 64 by 4dp bar; RoundedCornerShape with an Int takes a percent of the
                    // smaller side, so 2 gives corners of 0.08dp, nearly square.
                    Box(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .width(64.dp)
                            .height(4.dp)
                            .clip(RoundedCornerShape(2))
                            .background(AppColors.Swatch14)
                    )
                }
            // Every item given this span takes one cell, whatever the arguments are.
            3 ->
                GridItemSpan(1)
            4 ->
                {
                    // Only p2 is read; p1 is ignored.
                    val state = p2 as LazyGridState
                    // Packs the scroll position as first visible index then pixel offset, e.g.
                    // [12, 40] for item 12 scrolled 40 pixels; anything restoring it must read the
                    // two values in this order.
                    listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
                }
            5 ->
                composeContent(p1, p2) {
                    // Cart icon with the product_cart label and no modifier or tint, so those fall
                    // back to ErrorBoxContent's defaults.
                    ErrorBoxContent(
                        icon = IconResources.painter(R.drawable.ic_cart_add),
                        label = StringResources.string(R.string.product_cart)
                    )
                }
            6 ->
                composeContent(p1, p2) {
                    // Same bar as branch 2 but padded on both vertical sides; 60 percent of the
                    // 4dp height asks for a 2.4dp radius, more than half the height.
                    Box(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .width(64.dp)
                            .height(4.dp)
                            .clip(RoundedCornerShape(60))
                            .background(AppColors.Swatch14)
                    )
                }
            7 ->
                composeContent(p1, p2) {
                    ErrorBoxContent(
                        icon = IconResources.painter(R.drawable.ic_close),
                        label = StringResources.string(R.string.general_delete),
                        modifier = Modifier.size(24.dp),
                        tint = AppColors.Black
                    )
                }
            8 ->
                composeContent(p1, p2) {
                    // Padding after size lies inside the 24dp box, leaving 18dp for the icon.
                    ErrorBoxContent(
                        icon = IconResources.painter(R.drawable.ic_search),
                        label = null,
                        modifier = Modifier.size(24.dp).padding(3.dp),
                        tint = AppColors.Black
                    )
                }
            9 ->
                composeContent(p1, p2) {
                    // Same icon as branch 8 with 8dp start padding applied first, so the element
                    // takes 32dp of width while the icon area stays 18dp.
                    ErrorBoxContent(
                        icon = IconResources.painter(R.drawable.ic_search),
                        label = null,
                        modifier = Modifier.padding(start = 8.dp).size(24.dp).padding(3.dp),
                        tint = AppColors.Black
                    )
                }
            10 ->
                composeContent(p1, p2) {
                    // 2.5dp padding inside the 24dp box leaves 19dp for the icon, slightly more
                    // than the search icons get.
                    ErrorBoxContent(
                        icon = IconResources.painter(R.drawable.ic_clear),
                        label = StringResources.string(R.string.taxonomy_history_clear),
                        modifier = Modifier.size(24.dp).padding(2.5.dp)
                    )
                }
            11 ->
                composeContent(p1, p2) {
                    // Branches 11, 13, 14 and 25 only forward to a composable that takes no
                    // arguments.
                    EmptyState()
                }
            12 ->
                composeContent(p1, p2) {
                    // A 1dp divider with a fixed color literal instead of a theme color.
                    Divider(thickness = 1.dp, color = Color(0xFFEEEEF1))
                }
            13 ->
                composeContent(p1, p2) {
                    UnverifiedReviewLabel()
                }
            14 ->
                composeContent(p1, p2) {
                    FromAppReviewBanner()
                }
            15 ->
                // Saved state, or null when there is nothing to save
                {
                    // Only p2 is read; p1 is not used.
                    val options = p2 as ItemActionCoroutine
                    options.performSave().takeIf { it.isNotEmpty() }
                }
            16 ->
                // Joins context elements into a comma separated string
                {
                    // The accumulator must start as a String, as a fold seed; a p1 of another type
                    // throws ClassCastException here.
                    val acc = p1 as String
                    val element = p2 as CoroutineContext.Element
                    // The empty check keeps a leading separator off: folding A then B from an
                    // empty string gives "A" and then "A, B".
                    if (acc.isEmpty()) {
                        element.toString()
                    } else {
                        acc + ", " + element.toString()
                    }
                }
            17 ->
                // Adds an element to a context, keeping the continuation interceptor last
                {
                    val acc = p1 as CoroutineContext
                    val element = p2 as CoroutineContext.Element
                    val removed =
                        acc.minusKey(element.key)
                    // Identity check: if nothing else remains, the element alone is the result,
                    // with no CombinedContext around it.
                    if (removed === EmptyCoroutineContext) {
                        element
                    } else {
                        val interceptor =
                            removed[ContinuationInterceptor]
                        // With no interceptor present the element is simply appended on the right.
                        if (interceptor == null) {
                            CombinedContext(removed, element)
                        } else {
                            // The interceptor is lifted out so it can be put back as the outermost
                            // right element; e.g. acc holding A and interceptor I, plus element E,
                            // gives left = A and result ((A, E), I).
                            val left = removed.minusKey(ContinuationInterceptor)
                            if (left === EmptyCoroutineContext) {
                                // Only the interceptor was left, so the element goes before it:
                                // (E, I).
                                CombinedContext(element, interceptor)
                            } else {
                                CombinedContext(CombinedContext(left, element), interceptor)
                            }
                        }
                    }
                }
            // Empty body: nothing is emitted, but the composer and flags still pass through
            // composeContent.
            18 ->
                composeContent(p1, p2) {}
            19 ->
                composeContent(p1, p2) {
                    ErrorBoxContent(
                        icon = IconResources.painter(R.drawable.ic_close),
                        label = StringResources.string(R.string.general_undo),
                        modifier = Modifier.size(24.dp),
                        tint = AppColors.White
                    )
                }
            20 ->
                composeContent(p1, p2) {
                    ErrorBoxContent(
                        icon = IconResources.painter(R.drawable.ic_icon_smile),
                        label = null,
                        tint = AppColors.White,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                }
            // Another empty body, same as branch 18.
            21 ->
                composeContent(p1, p2) {}
            22 ->
                composeContent(p1, p2) {
                    // Same as branch 19 except for the black tint.
                    ErrorBoxContent(
                        icon = IconResources.painter(R.drawable.ic_close),
                        label = StringResources.string(R.string.general_undo),
                        modifier = Modifier.size(24.dp),
                        tint = AppColors.Black
                    )
                }
            23 ->
                composeContent(p1, p2) {
                    // Emoji drawn as plain text at 40sp with 16dp below it.
                    Text(
                        text = "🏷️",
                        modifier = Modifier.padding(bottom = 16.dp),
                        fontSize = 40.sp
                    )
                }
            24 ->
                composeContent(p1, p2) {
                    // Branches 24 and 27 build the same content; tint is omitted, so
                    // ErrorBoxContent's default applies.
                    ErrorBoxContent(
                        icon = IconResources.painter(R.drawable.ic_close),
                        label = StringResources.string(R.string.general_undo),
                        modifier = Modifier.size(24.dp)
                    )
                }
            25 ->
                composeContent(p1, p2) {
                    EmptyView()
                }
            26 ->
                composeContent(p1, p2) {
                    // The shared screen content is cast to a no-argument composable before
                    // AppScaffold hosts it.
                    AppScaffold(content = BrileMexComposables.brileMexScreenContent as @Composable () -> Unit)
                }
            27 ->
                composeContent(p1, p2) {
                    ErrorBoxContent(
                        icon = IconResources.painter(R.drawable.ic_close),
                        label = StringResources.string(R.string.general_undo),
                        modifier = Modifier.size(24.dp)
                    )
                }
            28 ->
                composeContent(p1, p2) {
                    // No modifier is passed, so the icon uses ErrorBoxContent's default modifier.
                    ErrorBoxContent(
                        icon = IconResources.painter(R.drawable.ic_info_2),
                        label = null,
                        tint = AppColors.White
                    )
                }
            else ->
                composeContent(p1, p2) {
                    // Kotlin's uppercase() ignores the device locale, so the label is upper-cased
                    // the same in every language setting.
                    Text(
                        text = StringResources.string(R.string.survey_start_next_label).uppercase(),
                        color = AppColors.Black,
                        style = AppTextStyles.buttonLarge.copy(fontWeight = FontWeights.label)
                    )
                }
        }
    }

    // Runs a composable body with the composer and change flags this function is invoked with
    private fun composeContent(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }
}
