/*
 * Runs one of many unrelated callbacks from a single Function1 class, choosing the branch by
 * caseIndex and casting the two constructor values to the types that branch needs. The branches
 * cover sign-in launches, list building, view placement, paging state updates, grid measuring and
 * permission results. p1 is the call's own input, and its type also depends on the branch. A
 * mismatched index and argument pairing fails at the first cast with ClassCastException. Most
 * branches return Unit, but some return a value the caller keeps: a DisposeCallback, a WebView,
 * true, a list of pairs or a measured item.
 */
package app.ui.callbacks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.runtime.internal.a_2
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.y0_2
import androidx.recyclerview.widget.LinearLayoutManager
import ambassador.details.AmbassadorDetailsUiState
import ambassador.details.DetailsItemLambda
import ambassador.details.DetailsScreenLambda
import ambassador.details.OnStateReset
import app.ui.ambassadors.AmbassadorsComposables
import app.ui.ambassadors.AmbassadorsUiState
import basketball.BasketballMainUiState
import app.databinding.LandingPageBindingBase
import cache.CacheEntry
import cache.CacheKey
import callbacks.ResultOrExceptionAction
import cancellation.CancellationChecks
import app.util2.CartRepository
import telnobex.ClaimComposableSingletons
import telnobex.TelnoBexUiState
import app.ui.rmareason.ClaimReasonUiState
import com.renneno.ecommerce.data.api.exceptions.WishlistAddException
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.common.PagingPageContainerAdapter
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsViewModel
import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryFragment
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.google.android.gms.auth.api.identity.BeginSignInResult
import app.util.ModelFactoriesKt
import disposables.DisposeCallback
import app.elrinia.ui.EventComposables
import app.elrinia.ui.ElriNiaUiState
import app.ui.base2.BaseFragment
import gallery.GalleryItemContent
import geometry.Constraints
import geometry.IntOffset
import grid.GridItemProvider
import grid.GridMeasureHelper
import grid.GridSpan
import gridlines.LineConfigurationProvider
import handles.CancellableHandle
import app.prilera.result.PrileRaResultContent
import hiddenactivity.HiddenActivityIntents
import app.instruction.ProductInstructionUiState
import app.filters.ComposableItemContent
import java.time.LocalDate
import kotlin.NoWhenBranchMatchedException
import app.compose2.MultiLambda
import layout.LayoutParams
import layout.LayoutScope
import app.ui.support.LazyLayoutState
import app.ui.support.SelectorFunction
import app.ui.LambdaFunction
import app.ui.ListItemContent
import app.ui.ListItemTagFunction
import loadstate.LoadStateHolder
import locks.MonitorLock
import maps.SelectorMap
import app.media.MapLambdaFunction
import modifiers.DpOffsetNode
import modifiers.OffsetNode
import modifiers.OffsetProviderNode
import modifiers.ViewAttacher
import order.OrderProductsUiState
import paging.ErrorLoadState
import paging.Listener
import paging.LoadState
import paging.LoadingState
import paging.NotLoadingState
import paging.PagingData
import pl.com.renneno.ecommerce.R
import app.coroutines2.ProductViewModel
import app.core.RecyclerScrollAction
import requests.KeyTracker
import requests.PendingRequest
import requests.RequestNode
import runnables.PostedAction
import runtime.AttachmentError
import runtime.MutableState
import app.loyalty.join.ScreenContent
import signinintent.SignInIntentController
import snackbar.BaseSnackbar
import app.dispatch4.Snackbar
import survey.CameraPermissionGranted
import survey.GalleryPermissionGranted
import app.compose3.SurveyQuestionUiState
import app.ui.webview.WebViewPageFinishedClient
import app.navigation7.ActionToNoAvailableWishlistError

/**
 * Runs one of several bound callbacks, chosen by [caseIndex], with the two bound arguments.
 */
class BoundActionFunction(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function1<Any?, Any?> {

    /**
     * Indices 0 to 28 each have a branch; any other index, negative ones included, falls to the
     * final else branch. The three constructor values are only read, so one instance can be
     * invoked again with the same bound pair.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val cancellationSignal = firstArg as CancellationSignal
            val controller = secondArg as BeginSignInController
            val context = controller.context
            val result = p1 as BeginSignInResult
            // Cancellation is checked before anything starts, so a cancelled request never opens
            // the hidden activity.
            if (CancellationChecks.isCancelled(cancellationSignal)) {
                Unit
            } else {
                val hiddenIntent = Intent(context, HiddenActivity::class.java)
                // The request type string and the controller's result receiver go into the intent,
                // and the flow's pending intent is added next. Together they give the hidden
                // activity what it needs to run the flow and report back.
                HiddenActivityIntents.prepare(controller.resultReceiver, hiddenIntent, "BEGIN_SIGN_IN")
                hiddenIntent.putExtra("EXTRA_FLOW_PENDING_INTENT", result.pendingIntent)
                // Any exception from startActivity is caught here, so a failed launch goes to the
                // controller's error action instead of propagating to the caller.
                try {
                    context.startActivity(hiddenIntent)
                } catch (e: Exception) {
                    val onResultOrException = ResultOrExceptionAction(4, controller)
                    // Cancellation is checked again, because it may have happened while the launch
                    // was being attempted, and a cancelled request must not report a result.
                    if (!CancellationChecks.isCancelled(cancellationSignal)) {
                        onResultOrException.invoke()
                    }
                }
                Unit
            }
        }
        1 -> {
            val basketballMainUiState = firstArg as BasketballMainUiState
            val function1 = secondArg as Function1<Any?, Any?>
            val scope = p1 as LazyLayoutState
            val items = basketballMainUiState.items
            // Adds one lazy row per item. With no key, rows are identified by their position, so
            // reordering items also moves their row state. The content type comes from the items
            // and the tag value passed with them.
            scope.items(
                count = items.size,
                key = null,
                contentType = ListItemTagFunction(items, 21),
                itemContent = a_2(ListItemContent(12, items, function1), 802480018, true)
            )
            Unit
        }
        2 -> {
            val elriNiaUiState = firstArg as ElriNiaUiState
            val function1 = secondArg as Function1<Any?, Any?>
            val scope = p1 as LazyLayoutState
            // The header, the date range and the spacer each use the same string as both key and
            // content type, so each stays a single stable row across recompositions.
            scope.item("renneno_events_header", "renneno_events_header", EventComposables.header)
            val dateRange = elriNiaUiState.dateRange
            // The date range row appears only when the state holds a range. Both ends are cast to
            // LocalDate, so a pair holding any other type fails here.
            if (dateRange != null) {
                val startDate = dateRange.first as LocalDate
                val endDate = dateRange.second as LocalDate
                val dateRangeContent = ScreenContent(20, startDate, endDate)
                scope.item(
                    "renneno_events_date_range",
                    "renneno_events_date_range",
                    a_2(dateRangeContent, 578652212, true)
                )
            }
            val events = elriNiaUiState.events
            // Event rows take their keys and content types from per-event selector lambdas. Keys
            // must stay unique within the list, or the lazy list cannot tell two rows apart.
            scope.items(
                count = events.size,
                key = AttachmentError(2, MultiLambda(11), events),
                contentType = AttachmentError(3, MultiLambda(10), events),
                itemContent = a_2(ComposableItemContent(events, elriNiaUiState, function1, 7), 802480018, true)
            )
            scope.item("renneno_events_spacer", "renneno_events_spacer", EventComposables.spacer)
            Unit
        }
        3 -> {
            val baseFragment = firstArg as BaseFragment
            val savedStateHandle = secondArg as y0_2
            // Any non-null Boolean triggers the refresh, false included. A null result is ignored.
            if ((p1 as Boolean?) != null) {
                val viewModel = baseFragment.getViewModel()
                viewModel?.onInit()
                // The saved-state entry under "refresh_event" is updated with null after the
                // refresh is started, which keeps the same stored value from triggering it again.
                savedStateHandle.c(null, "refresh_event")
            }
            Unit
        }
        4 -> {
            val orderProductsUiState = firstArg as OrderProductsUiState
            val function1 = secondArg as Function1<Any?, Any?>
            val scope = p1 as LazyLayoutState
            val products = orderProductsUiState.products
            // Product rows have no key, so they are identified by position. Their content type is
            // derived per product.
            scope.items(
                count = products.size,
                key = null,
                contentType = AttachmentError(4, MultiLambda(22), products),
                itemContent = a_2(ListItemContent(13, products, function1), 802480018, true)
            )
            // The personalization row is added after all products and only when personalization is
            // present, so it is always the last row.
            if (orderProductsUiState.personalization != null) {
                scope.item(
                    contentType = "PersonalizationItem",
                    content = a_2(LambdaFunction(25, orderProductsUiState), -274692254, true)
                )
            }
            Unit
        }
        5 -> {
            val offsetNode = firstArg as OffsetNode
            val placeable = secondArg as LayoutParams
            val layoutScope = p1 as LayoutScope
            // When rtlAware is set, the relative placement call is used, which mirrors x in
            // right-to-left layouts. Otherwise x is applied as given. In both cases the offsets
            // are converted to whole pixels first.
            if (offsetNode.rtlAware) {
                LayoutScope.placeRelative(
                    layoutScope,
                    placeable,
                    layoutScope.roundToPx(offsetNode.x),
                    layoutScope.roundToPx(offsetNode.y)
                )
            } else {
                LayoutScope.place(
                    layoutScope,
                    placeable,
                    layoutScope.roundToPx(offsetNode.x),
                    layoutScope.roundToPx(offsetNode.y)
                )
            }
            Unit
        }
        6 -> {
            val offsetNode = firstArg as OffsetProviderNode
            val placeable = secondArg as LayoutParams
            val layoutScope = p1 as LayoutScope
            // x is packed in the high 32 bits, y in the low 32 bits
            val packedOffset = (offsetNode.offset.invoke(layoutScope) as IntOffset).packedValue
            // The offset lambda is evaluated during placement, so its value can change between
            // layouts without a new node. Example: a packed value of 0x0000000A00000014 gives x =
            // 10 and y = 20.
            if (offsetNode.rtlAware) {
                LayoutScope.placeRelativeAt(
                    layoutScope,
                    placeable,
                    (packedOffset shr 32).toInt(),
                    (packedOffset and 0xffffffffL).toInt()
                )
            } else {
                // The low-word mask followed by toInt keeps negative y values. A low word of
                // 0xFFFFFFFF becomes -1, and the arithmetic right shift likewise keeps the sign of
                // x.
                LayoutScope.placeWithLayer(
                    layoutScope,
                    placeable,
                    (packedOffset shr 32).toInt(),
                    (packedOffset and 0xffffffffL).toInt(),
                    null,
                    12
                )
            }
            Unit
        }
        7 -> {
            val offsetNode = firstArg as DpOffsetNode
            val placeable = secondArg as LayoutParams
            val layoutScope = p1 as LayoutScope
            // Same placement rule as the Offset node branch, but the node holds its x and y in dp.
            // They are converted to pixels with the layout scope's density on each placement.
            if (offsetNode.rtlAware) {
                LayoutScope.placeRelative(
                    layoutScope,
                    placeable,
                    layoutScope.roundToPx(offsetNode.x),
                    layoutScope.roundToPx(offsetNode.y)
                )
            } else {
                LayoutScope.place(
                    layoutScope,
                    placeable,
                    layoutScope.roundToPx(offsetNode.x),
                    layoutScope.roundToPx(offsetNode.y)
                )
            }
            Unit
        }
        8 -> {
            val viewAttacher = firstArg as ViewAttacher
            val view = secondArg as View
            // The view is attached right away, and the returned DisposeCallback holds the same
            // attacher and view so the caller can undo the attachment later.
            viewAttacher.attach(view)
            DisposeCallback(12, viewAttacher, view)
        }
        9 -> {
            val cancellationSignal = firstArg as CancellationSignal
            val controller = secondArg as SignInIntentController
            val context = controller.context
            val pendingIntent = p1 as PendingIntent
            // Same launch sequence as the begin-sign-in branch, but with a plain PendingIntent as
            // input, a different request type string and a different error action index.
            if (CancellationChecks.isCancelled(cancellationSignal)) {
                Unit
            } else {
                val hiddenIntent = Intent(context, HiddenActivity::class.java)
                HiddenActivityIntents.prepare(controller.resultReceiver, hiddenIntent, "SIGN_IN_INTENT")
                hiddenIntent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent)
                try {
                    context.startActivity(hiddenIntent)
                } catch (e: Exception) {
                    val onResultOrException = ResultOrExceptionAction(17, controller)
                    if (!CancellationChecks.isCancelled(cancellationSignal)) {
                        onResultOrException.invoke()
                    }
                }
                Unit
            }
        }
        10 -> {
            val function0 = firstArg as Function0<*>
            val productViewModel: BaseViewModel = secondArg as ProductViewModel
            val throwable = p1 as Throwable
            // The bound function runs first on every failure, before the error is sorted, so any
            // loading indicator it controls is reset even when the branch then navigates.
            function0.invoke()
            // A wishlist add failure carries its product and leads to a dedicated error
            // destination. Every other throwable goes to the view model's general error handling.
            if (throwable is WishlistAddException) {
                val product = throwable.product
                productViewModel.navigate(ActionToNoAvailableWishlistError(product))
            } else {
                productViewModel.handleError(throwable)
            }
            Unit
        }
        11 -> {
            val dashboardCategoryFragment = firstArg as DashboardCategoryFragment
            val loadStateHolder = secondArg as LoadStateHolder
            val listener = p1 as Listener
            val dashboardCategoryViewModel = dashboardCategoryFragment.getViewModel()
            val refreshingData = dashboardCategoryViewModel.refreshing
            val loadingData = dashboardCategoryViewModel.loading
            val refreshState = listener.refresh
            // The refresh state decides the loading flags. Loading sets loading only, while an
            // error or a finished load clears both flags, and an error is also passed to the view
            // model.
            if (refreshState is LoadingState) {
                loadingData.j(true)
            } else if (refreshState is ErrorLoadState) {
                loadingData.j(false)
                refreshingData.j(false)
                dashboardCategoryViewModel.handleError(refreshState.error)
            } else {
                // Any refresh state other than Loading, Error or NotLoading throws
                // NoWhenBranchMatchedException, so a new LoadState subtype must be handled here.
                if (refreshState !is NotLoadingState) {
                    throw NoWhenBranchMatchedException()
                }
                loadingData.j(false)
                refreshingData.j(false)
            }
            val appendState = listener.append
            val updateCallback = loadStateHolder.updateCallback
            // The append footer is one adapter row at position 0 of the update callback. Nothing
            // is notified when the new state equals the stored one.
            if (loadStateHolder.loadState != appendState) {
                val wasDisplayed = LoadStateHolder.isDisplayed(loadStateHolder.loadState as LoadState)
                val isDisplayed = LoadStateHolder.isDisplayed(appendState)
                // Example: the stored state is shown and the new one is not, so one row is
                // removed. Going from hidden to shown inserts it. When both are shown, the row is
                // changed in place. When both are hidden, nothing is notified, but the stored
                // state is still updated.
                if (wasDisplayed && !isDisplayed) {
                    updateCallback.notifyRemoved(0, 1)
                } else if (isDisplayed && !wasDisplayed) {
                    updateCallback.notifyInserted(0, 1)
                } else if (wasDisplayed && isDisplayed) {
                    updateCallback.notifyChanged(0, 1, null)
                }
                // The new state is stored only after the notifications, so the comparison above
                // always uses the previously applied state.
                loadStateHolder.loadState = appendState
            }
            Unit
        }
        12 -> {
            val pagingPageContainerAdapter: androidx.paging.m_2 = firstArg as PagingPageContainerAdapter
            val dashboardCategoryFragment: Fragment = secondArg as DashboardCategoryFragment
            val pagingData = p1 as PagingData?
            val viewLifecycleOwner = dashboardCategoryFragment.q()
            viewLifecycleOwner.initialize()
            val lifecycle = viewLifecycleOwner.lifecycleRegistry
            // The paging data is tied to the fragment's view lifecycle rather than the fragment's
            // own, which the previous two lines fetch and prepare first.
            pagingPageContainerAdapter.A(lifecycle, pagingData!!)
            Unit
        }
        13 -> {
            val productInstructionUiState = firstArg as ProductInstructionUiState
            val pageFinishedState = secondArg as MutableState
            val context = p1 as Context
            // A new WebView is built from the given context each time this runs, and it is the
            // branch's return value.
            val wView = WebView(context)
            wView.isVerticalScrollBarEnabled = false
            wView.clipToOutline = true
            // The client receives the shared mutable state, so the page-finished signal reaches
            // whoever reads that state.
            wView.webViewClient = WebViewPageFinishedClient(pageFinishedState, 4)
            // The HTML is loaded as text/html in utf-8 against the state's base URL, so relative
            // links and resources resolve against that URL. The history URL is null.
            wView.loadDataWithBaseURL(
                productInstructionUiState.baseUrl,
                productInstructionUiState.html,
                "text/html",
                "utf-8",
                null
            )
            wView
        }
        14 -> {
            val cartRepository = firstArg as CartRepository
            val key = secondArg as CacheKey
            val entry = p1 as CacheEntry
            // The entries map is read and changed only while holding the repository lock, so this
            // put or remove cannot interleave with other code that takes the same lock.
            synchronized(cartRepository.lock as MonitorLock) {
                // An active entry is stored under its key, replacing any earlier one, and an
                // inactive entry removes the key. So the map only keeps entries that were active
                // when last reported.
                if (entry.isActive()) {
                    (cartRepository.entries as SelectorMap).put(key, entry)
                } else {
                    (cartRepository.entries as SelectorMap).remove(key)
                }
            }
            Unit
        }
        15 -> {
            val ambassadorsUiState = firstArg as AmbassadorsUiState
            val function1 = secondArg as Function1<Any?, Any?>
            val scope = p1 as LazyLayoutState
            scope.item("header", "header", AmbassadorsComposables.header)
            val ambassadors = ambassadorsUiState.ambassadors
            // With a null or empty list, only the header row is shown. Each ambassador row gets
            // its key and content type from the mapping lambdas.
            if (ambassadors != null && !ambassadors.isEmpty()) {
                scope.items(
                    count = ambassadors.size,
                    key = AttachmentError(8, MapLambdaFunction(24), ambassadors),
                    contentType = AttachmentError(9, MapLambdaFunction(25), ambassadors),
                    itemContent = a_2(ListItemContent(14, ambassadors, function1), 802480018, true)
                )
            }
            Unit
        }
        16 -> {
            val claimReasonUiState = firstArg as ClaimReasonUiState
            val function1 = secondArg as Function1<Any?, Any?>
            val scope = p1 as LazyLayoutState
            // The leading row has no key or content type, so it is identified only by its position
            // at the top.
            scope.item(content = a_2(PrileRaResultContent(1, claimReasonUiState), 1999981014, true))
            val reasons = claimReasonUiState.reasons
            scope.items(
                count = reasons.size,
                key = AttachmentError(10, MapLambdaFunction(26), reasons),
                contentType = ListItemTagFunction(reasons, 23),
                itemContent = a_2(ComposableItemContent(reasons, claimReasonUiState, function1, 9), 802480018, true)
            )
            Unit
        }
        17 -> {
            val function1 = firstArg as Function1<Any?, Any?>
            val renneNoStore = secondArg as RenneNoStore
            function1.invoke(renneNoStore)
            // This branch ignores p1 and returns true after handing the bound store to the
            // function.
            true
        }
        18 -> {
            val ambassadorDetailsUiState = firstArg as AmbassadorDetailsUiState
            val function1 = secondArg as Function1<Any?, Any?>
            val scope = p1 as LazyLayoutState
            scope.item(
                "image_header",
                "image_header",
                a_2(DetailsItemLambda(ambassadorDetailsUiState, 0), -998962243, true)
            )
            val description = ambassadorDetailsUiState.description
            val gallery = ambassadorDetailsUiState.gallery
            // A description that is only whitespace counts as missing, so the text row is skipped
            // just as it is for null.
            if (description != null && !description.isBlank()) {
                scope.item(
                    "text_header",
                    "text_header",
                    a_2(DetailsItemLambda(ambassadorDetailsUiState, 1), 378415810, true)
                )
            }
            // The image header is always added, while the text row, the gallery rows and the card
            // row each appear only when their data is present. They keep this order when shown.
            if (gallery != null && !gallery.isEmpty()) {
                scope.items(
                    count = gallery.size,
                    key = AttachmentError(11, SelectorFunction(5), gallery),
                    contentType = AttachmentError(12, SelectorFunction(6), gallery),
                    itemContent = a_2(GalleryItemContent(gallery, 2), 802480018, true)
                )
            }
            // Only the card row gets the screen's event function, so it is the only row here that
            // can send events back.
            if (ambassadorDetailsUiState.cardTemplate != null) {
                scope.item(
                    "card_template",
                    "card_template",
                    a_2(DetailsScreenLambda(ambassadorDetailsUiState, function1, 1), -2089471670, true)
                )
            }
            Unit
        }
        19 -> {
            val hostState = firstArg as androidx.compose.material3.r_2
            val ambassadorDetailsViewModel = secondArg as AmbassadorDetailsViewModel
            // The reset is dispatched only when d() on the host state returns false.
            if (!hostState.d()) {
                ambassadorDetailsViewModel.dispatch(OnStateReset)
            }
            Unit
        }
        20 -> {
            val telnoBexUiState = firstArg as TelnoBexUiState
            val function1 = secondArg as Function1<Any?, Any?>
            val lazyListScope = p1 as LazyLayoutState
            // The header row uses the shared composable and a content type but no key. Product
            // rows follow with keys and content types drawn from their selectors.
            lazyListScope.item(contentType = "Header", content = ClaimComposableSingletons.header)
            val products = telnoBexUiState.products
            lazyListScope.items(
                count = products.size,
                key = AttachmentError(13, SelectorFunction(7), products),
                contentType = AttachmentError(14, SelectorFunction(8), products),
                itemContent = a_2(ComposableItemContent(products, telnoBexUiState, function1, 10), 802480018, true)
            )
            Unit
        }
        21 -> {
            val linearLayoutManager = firstArg as LinearLayoutManager
            val position = secondArg as Int?
            linearLayoutManager.t1(position!!)
            Unit
        }
        22 -> {
            val landingPageFragment = firstArg as LandingPageFragment
            val landingPageLayoutManager = secondArg as LinearLayoutManager
            val position = p1 as Int?
            val recycler = (landingPageFragment.getBinding() as LandingPageBindingBase).landingPageRecycler
            // A scroll action bound to the layout manager and the new position is built with index
            // 21, which runs the scroll branch above when invoked.
            val scrollAction = BoundActionFunction(21, landingPageLayoutManager, position)
            // The same action is both posted to the recycler's message queue and passed into the
            // new item animator. Both therefore scroll to the same position through one shared
            // instance.
            recycler.post(PostedAction(4, recycler, scrollAction))
            recycler.itemAnimator = RecyclerScrollAction(recycler, scrollAction)
            Unit
        }
        23 -> {
            val function1 = firstArg as Function1<Any?, Any?>
            val surveyQuestionUiState = secondArg as SurveyQuestionUiState
            // The question id goes with the camera event, so the grant applies to the question it
            // came from. A denial sends nothing.
            if (p1 as Boolean) {
                function1.invoke(CameraPermissionGranted(surveyQuestionUiState.questionId))
            }
            Unit
        }
        24 -> {
            val function1 = firstArg as Function1<Any?, Any?>
            val context = secondArg as Context
            // A grant sends the gallery event. A denial shows a short toast (0 is
            // Toast.LENGTH_SHORT) and sends nothing.
            if (p1 as Boolean) {
                function1.invoke(GalleryPermissionGranted)
            } else {
                Toast.makeText(context, R.string.survey_permission_alert_photo, 0).show()
            }
            Unit
        }
        25 -> {
            val lineProvider = firstArg as LineConfigurationProvider
            val measureHelper = secondArg as GridMeasureHelper
            val configuration = lineProvider.lineConfiguration(p1 as Int)
            // Item indices on this line start at the line's first index and go up by one per span,
            // so span i belongs to item firstItemIndex + i.
            var itemIndex = configuration.firstItemIndex
            val spans = configuration.spans
            val destination = ArrayList<Pair<Int, Constraints>>(spans.size)
            val size = spans.size
            // startSlot adds up the spans to the left, so each item's constraints cover its own
            // slots. Example: spans [2, 1] starting at item 5 give item 5 slots 0 to 1 and item 6
            // slot 2.
            var startSlot = 0
            for (index in 0 until size) {
                // Only the low 32 bits of the packed span value are kept as the span width.
                val span = (spans[index] as GridSpan).packedValue.toInt()
                val constraints = Constraints(measureHelper.childConstraints(startSlot, span))
                destination.add(Pair(itemIndex, constraints))
                itemIndex++
                startSlot += span
            }
            // The returned list has one (item index, constraints) pair per span, in slot order. A
            // line with no spans gives an empty list.
            destination
        }
        26 -> {
            val measureHelper = firstArg as GridMeasureHelper
            val itemProvider = secondArg as GridItemProvider
            val index = p1 as Int
            val lineProvider = measureHelper.lineProvider
            val slotsPerLine = lineProvider.slotsPerLine
            val span = lineProvider.spanOf(index)
            // The item is measured as if it started at slot 0. Only its span, taken from the line
            // provider, sets the width of the constraints.
            val constraints = measureHelper.childConstraints(0, span)
            // The measured item is this branch's return value, built with the provider's spacing
            // and start value 0.
            itemProvider.measureItem(index, 0, span, itemProvider.spacing, constraints)
        }
        27 -> {
            val snackbar: BaseSnackbar = firstArg as Snackbar
            val mainActivity = secondArg as MainActivity
            val itemId = p1 as Int
            // The snackbar is dismissed before navigating, so it does not stay on screen over the
            // new destination.
            snackbar.dismiss(3)
            val mainViewModel = mainActivity.getViewModel()
            // The selected item id is passed as a string to the directions factory, together with
            // the fixed destination code.
            mainViewModel.navigate(ModelFactoriesKt.createDirections(251, itemId.toString(), null))
            Unit
        }
        28 -> {
            val requestNode = firstArg as RequestNode
            val pendingRequest = secondArg as PendingRequest
            val handle: CancellableHandle? = requestNode.activeHandle
            // Any running request handle is cancelled and then dropped, so a later call finds null
            // and does nothing for it.
            handle?.cancel()
            requestNode.activeHandle = null
            val continuation = pendingRequest.continuation
            // The pending continuation gets Unit and is then cleared. A second invocation
            // therefore skips it, because of the null check.
            continuation?.W(Unit)
            pendingRequest.continuation = null
            Unit
        }
        else -> {
            val keyTracker = firstArg as KeyTracker
            val castedKey = secondArg
            // Registering the bound key happens immediately, while removing it is left to the
            // returned callback.
            keyTracker.registry.register(castedKey)
            // The DisposeCallback holds the same tracker and key, so disposing it works on exactly
            // the registration made here.
            DisposeCallback(13, keyTracker, castedKey)
        }
    }
}
