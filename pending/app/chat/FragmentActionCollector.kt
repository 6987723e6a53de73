/*
 * Routes each value emitted by a flow to one of many unrelated handlers, chosen by the integer
 * `kind` given at construction, with `target` cast to whatever that branch expects. Because `kind`
 * and `target` are fixed per instance, each collector serves a single branch for its whole life.
 * Many branches treat a `Unit` emission as a signal and publish an empty fragment result under a
 * fixed request key. Others push the value into UI state, caches, callbacks or a collection. If
 * `target` or the emitted value does not match the types a branch casts to, `emit` throws
 * `ClassCastException`.
 */
package app.chat

import actions.ActionEvent
import ai.priledex.obfs.chat.DelayedRetryLambda
import ai.priledex.obfs.chat.IdentifyUserLambda
import ai.priledex.obfs.chat.MessageReceivedLogFailureLogger
import ai.priledex.obfs.chat.PersistMessageJob
import app.store.FailureEvent
import app.ui.MiscHelpers
import app.wrappers.ProductListingUiState
import binding.BindingBase
import camerastate.CameraClosed
import camerastate.CameraEvent
import camerastate.CameraOpened
import camerastate.CameraRestart
import chat.model.ChatMessage
import chat.model.TypingIndicator
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview.LoyaltyTemplatePreviewDialogFragment
import com.renneno.ecommerce.ui.modules.account.orders.cancel.OrderCancelFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard.FiltersDashboardFragment
import com.renneno.ecommerce.ui.modules.account.profile.deleteaccount.DeleteAccountFragment
import com.renneno.ecommerce.ui.modules.account.settings.country.ua.UaCountryChangesDialog
import com.renneno.ecommerce.ui.modules.account.settings.debug.DebugFragment
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapFragment
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsFragment
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingFragment
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingViewModel
import com.renneno.ecommerce.ui.modules.receipt.scanner.ReceiptScannerFragment
import com.renneno.ecommerce.ui.modules.wishlist.WishlistFragment
import com.google.firebase.sessions.SharedSessionRepositoryImpl.NotificationType
import coroutines.CoroutineBuilders
import draw.DrawInvalidation
import extensions.FragmentExtensions
import flowcore.FlowCollector
import app.util.CouponDuplicateFragmentAccess
import app.util.FragmentResultBus
import ime.ImeCompat
import ime.ImeController
import items.ItemList
import launching.Launcher
import listeners.SnackbarActionListener
import loading.CachedData
import loading.LoadData
import loading.LoadResult
import loading.LoadResultCache
import loading.LoadSuccess
import modifier.DrawingNode
import pl.com.renneno.ecommerce.R
import progress.ProgressController
import receipt.ReceiptActionListener
import session.SessionData
import state.MutableState
import state.MutableState2
import status.DoneStatus
import status.Status
import subsampling.DisplayState
import subsampling.TileList
import tiles.TileEntry
import tiles.TileRegion
import toggle.ToggleState
import android.os.Bundle
import android.os.Build
import android.view.View
import java.util.ArrayList

class FragmentActionCollector<T>(
    val kind: Int,
    val target: Any?
) : FlowCollector<T> {

    /**
     * Each branch casts `value` before use, so a branch that only reacts to a signal still fails
     * fast when the upstream flow emits an unexpected type.
     */
    override suspend fun emit(value: T) {
        when (kind) {
            // Chat messages go through `handleUpdate`, which suspends until the message has been
            // persisted.
            0 -> handleUpdate(value as ChatMessage)

            1 -> run {
                val listener = (target as androidx.databinding.a_2).i
                val fragment: BindingBase? = listener.get() as BindingBase?
                if (fragment == null) {
                    // When `get()` yields null there is nothing left to notify, so the listener
                    // unregisters itself and the safe call below skips the field-change callback.
                    listener.unregister()
                }
                fragment?.onFieldChanged(listener.fieldId, 0, listener.target)
            }


            2 -> {
                value as Unit
                val fragment = target as DeliveryPointsMapFragment
                FragmentResultBus.setResult(fragment, "delivery_points_fragment_result", Bundle.EMPTY)
            }

            3 -> {
                value as Unit
                FragmentResultBus.setResult(target as DeliveryPointsFragment, "delivery_points_fragment_result", Bundle.EMPTY)
            }

            4 -> {
                value as Unit
                // The call below runs only when `h.Y()` is not a `FailureEvent`; a failure leaves
                // the target untouched.
                val filterUseCase = target as androidx.datastore.core.d_2
                if (filterUseCase.h.Y() !is FailureEvent) {
                    androidx.datastore.core.d_2.f(filterUseCase, true)
                }
            }

            5 -> {
                value as Unit
                FragmentResultBus.setResult(target as LoyaltyCardPersonalizationFragment, "card_personalization_card_preview_request_key", Bundle.EMPTY)
            }

            6 -> run {
                val tiles = value as TileList
                val renderer = target as me.saket.telephoto.subsamplingimage.internal.d_2
                // Keeps only the regions of visible entries, in order. The list is presized to the
                // full tile count, so for 5 entries with 2 visible the capacity is 5 and 2 regions
                // are passed on.
                val eventHolder = ArrayList<TileRegion>(tiles.size)
                for (eventType in tiles) {
                    val event = (eventType as TileEntry).takeIf { it.isVisible }?.region
                    if (event != null) {
                        eventHolder.add(event)
                    }
                }
                renderer.c.p(eventHolder)
            }


            // Replaces the held display state wholesale; no merge with the previous value.
            7 -> run {
                (target as me.saket.telephoto.subsamplingimage.e_2).i.let { (it as MutableState2<DisplayState>).value = value as DisplayState }
            }

            8 -> {
                value as Unit
                FragmentResultBus.setResult(target as FiltersDashboardFragment, "filters_dashboard_request_key", Bundle.EMPTY)
            }

            // Forwards each emitted Boolean straight to the toggle.
            9 -> run {
                (target as ToggleState).update((value as Boolean))
            }

            10 -> {
                val cb = value as ProductListingUiState
                val fragment = target as ProductListingFragment
                val viewModel = fragment.viewModelLazy.value as ProductListingViewModel
                // `requireContext` throws if the fragment is not attached when the state arrives,
                // so this branch must only collect while the fragment is attached.
                viewModel.title = cb.title.resolve(fragment.requireContext())
            }


            // Reads the callback currently held in the state at emission time, so swapping the
            // state's value redirects later events.
            11 -> run {
                (target as MutableState<(ActionEvent) -> Unit>).value.invoke(value as ActionEvent)
            }

            12 -> {
                // The flag is inverted: `true` makes the dialog non-cancelable and `false` makes
                // it cancelable again.
                val bt = value as Boolean
                (target as UaCountryChangesDialog).setCancelable(bt.not())
            }

            13 -> {
                value as Unit
                // `requireView` throws if the fragment's view is gone; the same view serves as
                // both arguments to the snackbar helper.
                val fineLocation = (target as WishlistFragment).requireView()
                MiscHelpers.createSnackbarMessage(
                    R.string.wish_list_products_removed, 0,
                    fineLocation,
                    fineLocation
                ).run {
                    setAction(R.string.general_ok, SnackbarActionListener(0))
                    show()
                }
            }

            14 -> (target as com.apollographql.apollo.internal.a_2).a(value)
            15 -> run {
                FragmentExtensions.showText(
                    (target as DebugFragment).requireContext(),
                    value as String
                )
            }

            16 -> run {
                // The list is handed over as is, with no copy or filtering.
                val emittedRanges = value as List<*>
                val cancelActionItem: ItemList = target as ItemList
                cancelActionItem.setItems(emittedRanges)
            }

            17 -> run {
                // Any numeric type is accepted and converted, so an Int 50 becomes 50f.
                val d = (value as Number).toFloat()
                (target as ProgressController).indicator.setProgress(d)
            }

            18 -> {
                value as Boolean
                val drawingNode = target as DrawingNode
                // The Boolean payload is not used; invalidation depends only on whether the node's
                // own active state is currently true.
                if ((drawingNode.isActive as MutableState2<Boolean>).value) {
                    DrawInvalidation.invalidate(drawingNode.node)
                }
            }

            19 -> {
                // Every status other than `DoneStatus` is ignored, so the callback fires only on
                // completion.
                if (value as Status is DoneStatus) {
                    (target as Function0<Unit>).invoke()
                }
            }

            20 -> {
                value as Unit
                FragmentResultBus.setResult(target as LoyaltyJoinFragment, "loyalty_join_fragment_request_key", Bundle.EMPTY)
            }

            21 -> run {
                val event = value as CameraEvent
                val controller = target as androidx.camera.camera2.pipe.compat.i_2
                val _state = controller.X
                // Opened and closed events go to the same state call. Restart is signalled
                // separately through `Z`, and any other event type is dropped.
                if (event is CameraOpened) {
                    _state.n(null, event)
                } else if (event is CameraClosed) {
                    _state.n(null, event)
                } else if (event is CameraRestart) {
                    controller.Z.emit(Unit)
                }
            }

            22 -> run {
                val input = value as LoadResult
                val cache = target as LoadResultCache
                // Holding the cache lock keeps storing the wrapped data and dispatching it
                // atomically with respect to other emitters. A success is re-wrapped as
                // `CachedData` and kept as `cached`; any other result is dispatched unchanged and
                // leaves `cached` as it was.
                synchronized(cache.lock) {
                    if (input is LoadSuccess) {
                        val state = CachedData(input.data as LoadData).also { cache.cached = it }
                        cache.dispatch(LoadSuccess(state))
                    } else {
                        cache.dispatch(input)
                    }
                }
            }

            23 -> {
                value as Unit
                val controller = target as ImeController
                // On API levels below 34 the signal is consumed with no effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    ImeCompat.updateView((target as ImeController).getInputMethodManager(), controller.first as View)
                }
            }

            24 -> run {
                val cx = value
                val result = Bundle().apply {
                    // `toInt` truncates, so an emitted 2.7 would be stored as 2.
                    putInt("loyalty_template_preview_result_key", (cx as Number).toInt())
                }
                FragmentResultBus.setResult(target as LoyaltyTemplatePreviewDialogFragment, "loyalty_template_preview_request_key", result)
            }

            // Whether duplicates are kept depends on the collection passed as `target`.
            25 -> (target as MutableCollection<in T>).add(value)

            26 -> {
                value as Unit
                val fragment = target as ReceiptScannerFragment
                val view = fragment.requireView()
                val snackbar = MiscHelpers.createSnackbarMessage(
                    R.string.receipt_scanner_success,
                    0,
                    view,
                    view
                )
                // The snackbar is stored on the fragment before the action is attached, and it is
                // shown through that field.
                fragment.snackbar = snackbar
                snackbar.setAction(R.string.general_ok, ReceiptActionListener(1, fragment))
                fragment.snackbar?.show()
            }

            // The Boolean is only cast, never inspected. The host activity is finished whenever
            // the fragment is attached, and nothing happens when `activity` is null.
            27 -> {
                value as Boolean
                (target as DeleteAccountFragment).activity?.let { FragmentExtensions.finishActivity(it) }
            }

            28 -> {
                val event = value as SessionData
                val sessions = target as com.google.firebase.sessions.d_2
                sessions.h = event
                // The flag is cleared before `c()` runs, so `c()` runs at most once per setting of
                // `j`, even if `c()` leads to further emissions.
                if (sessions.j) {
                    sessions.j = false
                    sessions.c()
                }
                com.google.firebase.sessions.d_2.a(sessions, event.details.id, NotificationType.GENERAL)
            }

            else -> {
                // Every `kind` outside 0 to 28 lands here. It publishes the cancel result first
                // and then navigates back, so the result is already set when the previous screen
                // resumes.
                value as Unit
                val fragment = target as OrderCancelFragment
                FragmentResultBus.setResult(fragment, "OrderDetailsCancelRequestKey", Bundle.EMPTY)
                CouponDuplicateFragmentAccess.controllerOf(fragment).navigateBack()
            }
        }
    }

    /**
     * Runs in three steps: reset the background scope, persist the message on the provided
     * dispatcher, then launch user identification. The persistence call suspends until it
     * finishes, so identification starts only after the message has been stored.
     */
    suspend fun handleUpdate(message: ChatMessage) {
        val session = target as ChatSession
        val scope = session.backgroundScope
        if (message is TypingIndicator) {
            // Both paths reset the scope. Only a typing indicator then starts a fresh delayed
            // retry job in it, so each new indicator restarts that job.
            scope.reset()
            Launcher.launch(0x7, null, null, DelayedRetryLambda(session, null), scope)
        } else {
            scope.reset()
        }
        CoroutineBuilders.withContext(session.dispatchersProvider.dispatcher, PersistMessageJob(session, message, null))
        // Typing indicators are persisted but never trigger identification; failures of the
        // identification job go to the attached failure logger.
        if (message !is TypingIndicator) {
            val messageScope = session.messageScope
            Launcher.launch(0x5, null, MessageReceivedLogFailureLogger(2, null), IdentifyUserLambda(session, message, null), messageScope)
        }
    }
}
