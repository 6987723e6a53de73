/*
 * Routes many unrelated callbacks through one Function1 class. The constructor fixes a case number
 * and a target object, and each invoke casts the target and the argument to the types that case
 * expects, then does that case's work. Explicit branches cover cases 0 to 28, and every other
 * number falls to the final branch. Most branches return Unit; case 23 returns the adjusted drag
 * amount and case 28 returns a Boolean. MappedLiveData registers case 0 with itself as target, so
 * each new source value reaches that branch.
 */
package app.dispatch

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.widget.Toast
import androidx.camera.viewfinder.compose.internal.a_2
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.datastore.core.d_2
import androidx.datastore.core.e_2
import app.cart.error.PaymentViewModel
import app.cart6.DiscountCode
import app.cart6.Info
import app.databinding.TermsBindingBase
import app.dispatch4.Snackbar
import app.store.FailureEvent
import app.ui.PageContainerViewHolder
import app.ui.ScrollToViewRunnable
import app.ui.address.SliderState
import app.ui.lambda.NavigateAction
import app.ui.pagecontainer.AppStoriesItem
import app.ui.pagecontainer.DiscoverMore
import app.ui.pagecontainer.GraphicTileSmallSliderItem
import app.ui.pagecontainer.ImageGalleryItem
import app.ui.pagecontainer.InstagramFeedItem
import app.ui.pagecontainer.PlayWithColorsItem
import app.ui.pagecontainer.TagsCarouselItem
import app.ui.pagecontainer.TitledCarouselItem
import app.ui.pagecontainer.UsefulInStoreItem
import app.ui.pagecontainer.WeatherWidgetItem
import app.util.FragmentResultBus
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.guest.confirm.RmaGuestConfirmFragment
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryFragment
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryViewModel
import com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsFragment
import com.renneno.ecommerce.ui.modules.cart.error.CartErrorDialog
import com.renneno.ecommerce.ui.modules.donation.address.DonationAddressFragment
import com.renneno.ecommerce.ui.modules.newsletter.confirmrequest.NewsletterConfirmRequestDialog
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyViewModel
import com.renneno.ecommerce.ui.modules.terms.TermsFragment
import filtering.FilterNode
import java.util.concurrent.CancellationException
import pl.com.renneno.ecommerce.R
import selection.ClickActionKey
import selection.HandleProvider
import selection.SelectionHandleParams
import semantics.SemanticsReceiver
import viewfinder.SurfaceHolder
import viewfinder.ViewfinderView

/**
 * Single callback implementation shared by many call sites; [caseId] selects the behaviour
 * and [target] is the object the callback works on.
 */
class LambdaDispatcher(val caseId: Int, val target: Any?) : Function1<Any?, Any?> {
    /**
     * The type of p1 depends on caseId, and each branch casts it without checking, so a mismatched
     * argument or target throws ClassCastException. That makes the caseId passed to the
     * constructor a contract with whoever invokes the callback.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Passes on the result of mapFunction applied to p1, not p1 itself. For
                // MappedLiveData this means the wrapped value is always the mapped Y, never the
                // raw source value.
                val mapped = target as MappedLiveData<Any?, Any?>
                mapped.j(mapped.mapFunction.apply(p1))
                Unit
            }
            1 -> {
                val vm = target as AppStoriesItem
                val clickedId = p1 as Int
                // p1 is an element id, not a position. firstOrNull takes the first element with
                // that id, so with duplicate ids the earliest one wins, and an unknown id makes
                // the click do nothing. Cases 2–5, 8, 10 and 16 repeat this same lookup.
                val clickedPageElement = vm.container.elements.firstOrNull { it.id == clickedId }
                if (clickedPageElement != null) {
                    vm.onItemClick.onClick(clickedPageElement, vm.container)
                }
                Unit
            }
            2 -> {
                val vm = target as DiscoverMore
                val clickedId = p1 as Int
                val clickedPageElement = vm.container.elements.firstOrNull { it.id == clickedId }
                if (clickedPageElement != null) {
                    vm.onItemClick.onClick(clickedPageElement, vm.container)
                }
                Unit
            }
            3 -> {
                val vm = target as GraphicTileSmallSliderItem
                val clickedId = p1 as Int
                val clickedPageElement = vm.container.elements.firstOrNull { it.id == clickedId }
                if (clickedPageElement != null) {
                    vm.onItemClick.onClick(clickedPageElement, vm.container)
                }
                Unit
            }
            4 -> {
                val vm = target as ImageGalleryItem
                val clickedId = p1 as Int
                val clickedPageElement = vm.container.elements.firstOrNull { it.id == clickedId }
                if (clickedPageElement != null) {
                    vm.onItemClick.onClick(clickedPageElement, vm.container)
                }
                Unit
            }
            5 -> {
                val vm = target as InstagramFeedItem
                val clickedId = p1 as Int
                val clickedPageElement = vm.container.elements.firstOrNull { it.id == clickedId }
                if (clickedPageElement != null) {
                    vm.onItemClick.onClick(clickedPageElement, vm.container)
                }
                Unit
            }
            6 -> {
                val vm = target as PlayWithColorsItem
                // This callback hands over the whole element, so no id lookup is needed. Only the
                // element's queryLink is copied, as photoQueryLink, into a fresh PageContainer;
                // all other container fields keep their defaults.
                val clickedPageElement = p1 as PageElement
                val page = PageContainer(photoQueryLink = clickedPageElement.queryLink)
                vm.onItemClick.invoke(page)
                Unit
            }
            7 -> {
                val vh = target as PageContainerViewHolder
                val position = p1 as Int
                // p1 is a position in recyclerView. ScrollToViewRunnable is posted rather than run
                // directly, so it runs later on the view's message queue, after the i0 call has
                // been handled.
                vh.binding.recyclerView.i0(position)
                vh.binding.recyclerView.post(ScrollToViewRunnable(vh, position, false, vh.binding))
                Unit
            }
            8 -> {
                val vm = target as TagsCarouselItem
                val clickedId = p1 as Int
                val clickedPageElement = vm.container.elements.firstOrNull { it.id == clickedId }
                if (clickedPageElement != null) {
                    vm.onTagClick.onClick(clickedPageElement, vm.container)
                }
                Unit
            }
            9 -> {
                val vm = target as TitledCarouselItem
                // The element arrives directly from the callback, so unlike the id-based cases
                // there is no lookup and no null check.
                val clickedPageElement = p1 as PageElement
                vm.onElementClick.onClick(clickedPageElement, vm.container)
                Unit
            }
            10 -> {
                val vm = target as UsefulInStoreItem
                val clickedId = p1 as Int
                val clickedPageElement = vm.container.elements.firstOrNull { it.id == clickedId }
                if (clickedPageElement != null) {
                    vm.onItemClick.onClick(clickedPageElement, vm.container)
                }
                Unit
            }
            11 -> {
                val vm = target as WeatherWidgetItem
                val url = p1 as String
                // Instead of an element, a new container is built: empty title, and the tapped url
                // as photoQueryLink. It is passed together with the widget's currentForecast.
                vm.onContainerClick.onClick(vm.currentForecast, PageContainer(title = "", photoQueryLink = url))
                Unit
            }
            12 -> {
                val vh = target as RmaGuestConfirmFragment
                // The resent-confirmation message is read from resources on the view returned by
                // V().
                val view = vh.V()
                Snackbar.make(view, view.resources.getText(R.string.returns_guest_confirm_resent), 0).show()
                Unit
            }
            13 -> {
                val viewModel = target as DiscountCode
                viewModel.onMergeCodesListener.invoke()
                Unit
            }
            14 -> {
                val viewModel = target as Info
                viewModel.onLinkClick.invoke()
                Unit
            }
            15 -> {
                val viewModel = target as NewsletterConfirmRequestDialog
                // Shows the error_no_email_app string as a toast, using the context returned by
                // T().
                val text = viewModel.getString(R.string.error_no_email_app)
                Toast.makeText(viewModel.T(), text, 1).show()
                Unit
            }
            16 -> {
                val vm = target as taxonomy.category.AppStoriesItem
                val clickedId = p1 as Int
                val clickedPageElement = vm.container.elements.firstOrNull { it.id == clickedId }
                if (clickedPageElement != null) {
                    vm.onItemClickCallback.invoke(clickedPageElement)
                }
                Unit
            }
            17 -> {
                // Settles the future from an optional error. For example, null calls set(null), a
                // CancellationException calls setCancelled(), and any other Throwable calls
                // setException(error).
                val viewModel = target as CallbackToFutureAdapter.Completer<Any?>
                val error = p1 as Throwable?
                if (error != null) {
                    if (error is CancellationException) viewModel.setCancelled() else viewModel.setException(error)
                } else {
                    viewModel.set(null)
                }
                Unit
            }
            18 -> {
                val view = target as CartErrorDialog
                // Reads the dialog's lazily held view model, which must be a PaymentViewModel for
                // the cast to succeed, and asks it to retry.
                val vm = view.viewModelDelegate.value as PaymentViewModel
                vm.retry()
                Unit
            }
            19 -> {
                val viewModel = target as TaxonomyViewModel
                // The string argument is sent unchanged into clearSearchFlow.
                viewModel.clearSearchFlow.send(p1 as String)
                Unit
            }
            20 -> {
                val view = target as SurfaceHolder
                (p1 as Surface).release()
                (view.surfaceTexture as SurfaceTexture).release()
                Unit
            }
            21 -> {
                val view = target as a_2
                val tv = p1 as ViewfinderView
                val textureListener = tv.getSurfaceTextureListener()
                // The holder is released only when the view's current listener is an a_2. The
                // isReleased flag ensures onRelease runs at most once per holder. The listener is
                // cleared afterwards in every case.
                if (textureListener is a_2) {
                    val surfaceHolder: SurfaceHolder? = view.e
                    if (surfaceHolder != null && !surfaceHolder.isReleased) {
                        surfaceHolder.releaseListener.onRelease()
                        surfaceHolder.isReleased = true
                    }
                }
                tv.setSurfaceTextureListener(null)
                Unit
            }
            22 -> {
                val viewModel = target as HandleProvider
                val recv = p1 as SemanticsReceiver
                // Publishes handle information into the semantics: a cursor handle at the
                // provider's current position, anchored in the middle.
                recv.set(ClickActionKey.handleInfo, SelectionHandleParams(Handle.Cursor, viewModel.position(), SelectionHandleAnchor.Middle, true))
                Unit
            }
            23 -> {
                val viewModel = target as SliderState
                val clickedId = p1 as Float
                var dragAmount = clickedId
                // Clamps the drag so the offset stays within 0 and bounds.max(). For example, with
                // offset 10 and max 100, a drag of 95 gives 105 and is cut to 90, so the offset
                // becomes 100. A drag of -15 gives -5 and is cut to -10, so the offset becomes 0.
                var newOffset = viewModel.offset() + dragAmount

                if (newOffset > viewModel.bounds.max()) {
                    dragAmount = viewModel.bounds.max() - viewModel.offset()
                } else if (newOffset < 0f) {
                    dragAmount = -viewModel.offset()
                }
                // The offset is recomputed from the clamped drag. The consumed drag amount, not
                // the requested one, is returned to the caller.
                newOffset = viewModel.offset() + dragAmount
                viewModel.offsetState.update(newOffset)
                dragAmount
            }
            24 -> {
                val view = target as RmaHistoryFragment
                val vm = view.viewModelDelegate.value as RmaHistoryViewModel
                // The backToAccount argument decides the action: when it is set, the tap posts
                // navigation to the account screen; otherwise it retries loading the history.
                if (vm.args.backToAccount) {
                    BaseViewModel.postCommand(vm, NavigateAction(R.id.action_rma_history_to_account))
                } else {
                    vm.retry()
                }
                Unit
            }
            25 -> {
                val view = target as BlogPushSettingsFragment
                // Sends an empty Bundle, so the receiver learns only that the result occurred
                // under this key, not any data.
                FragmentResultBus.setFragmentResult(view, "categories_saved_request_key", Bundle(0))
                Unit
            }
            26 -> {
                val view = target as DonationAddressFragment
                val bundle = Bundle()
                // p1 must be a ClothesGivingAwayAddress. It is stored under "address", and the
                // listener for the "clothes_giving_away_address" key has to read it back with that
                // same key.
                bundle.putSerializable("address", p1 as ClothesGivingAwayAddress)
                FragmentResultBus.setFragmentResult(view, "clothes_giving_away_address", bundle)
                Unit
            }
            27 -> {
                val view = target as TermsFragment
                val response = p1 as String
                val ui = view.getBinding() as TermsBindingBase
                // The response is loaded as HTML text with a fixed base URL, so relative links in
                // it resolve against that base. No history URL is given.
                ui.webView.loadDataWithBaseURL("https://shop.example", response, "text/html", "utf-8", null)
                Unit
            }
            28 -> {
                val filter = target as FilterNode
                // A null predicate lets every value through; otherwise the predicate's own result
                // is returned.
                filter.predicate?.test(p1) ?: true
            }
            else -> {
                // Handles every caseId outside 0–28, including negative numbers. A non-null
                // failure is first pushed to h as a FailureEvent.
                val consume = target as d_2
                val failure = p1 as Throwable?
                if (failure != null) {
                    consume.h.update(FailureEvent(failure))
                }
                // Runs on both success and failure. j's value is closed only when j reports it is
                // initialized.
                if (consume.j.isInitialized()) {
                    (consume.j.value as e_2).close()
                }
                Unit
            }
        }
    }

}
