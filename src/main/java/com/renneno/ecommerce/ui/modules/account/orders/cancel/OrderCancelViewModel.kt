/*
 * Drives the order-cancellation screen: it loads cancel reasons into a StateFlow of UI state,
 * submits the chosen reason and emits a one-off event on success. For cash-on-delivery orders with
 * a known creation time, it also loads the store's hold time and counts down the remaining
 * cancellation window once per second. Loading reasons and submitting set isLoading around the
 * call and pass failures to handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.account.orders.cancel

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.CancelOrderRequest
import com.renneno.ecommerce.data.api.models.CancelReason
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.cart5.ResponseMapper
import app.ordercancel.OrderCancelFragmentArgs
import app.ordercancel.OrderCancelUiState
import kotlinx.coroutines.rx3.await

class OrderCancelViewModel(
    private val accountRepository: AccountRepository,
    private val storeRepository: StoreRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val navArgs = OrderCancelFragmentArgs.fromSavedStateHandle(savedStateHandle).navArgs

    private val _uiState = MutableStateFlow(
        OrderCancelUiState(
        isCashOnDeliveryPayment = navArgs.isCashOnDeliveryPayment
    ))
    val uiState = _uiState.asStateFlow()

    private val _events = Channel<Unit>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    init {
        // Reasons load on creation, so the list is requested once per ViewModel rather than on
        // every view recreation.
        launchInViewModelScope(ACTION_FETCH_REASONS, true) {
            _uiState.update { it.copy(isLoading = true) }
            try {
                // ResponseMapper.listOrEmpty maps the response to a list, and the cast gives it
                // the element type held in the UI state.
                val reasons = accountRepository.service.getCancelReasons()
                    .map(ResponseMapper.listOrEmpty)
                    .await() as List<CancelReason>

                _uiState.update { it.copy(reasons = reasons) }
            } catch (e: Exception) {
                handleCoroutineException(e)
            } finally {
                // The finally block clears the spinner on failure too, not only after reasons
                // arrive.
                _uiState.update { it.copy(isLoading = false) }
            }
        }

        // The countdown needs both flags, because the deadline is measured from the order's
        // creation time.
        if (navArgs.isCashOnDeliveryPayment && navArgs.orderCreatedAt != null) {
            launchInViewModelScope(ACTION_LOAD_CONFIG, true) {
                try {
                    val config = storeRepository.getStoreConfig()

                    val timeoutSeconds = config.codHoldTime ?: 7200L // Domyślne 2h, jeśli null

                    startTimer(timeoutSeconds)
                } catch (e: Exception) {
                    handleCoroutineException(e)
                }
            }
        }
    }

    /**
     * Only the id is stored, and submitCancellation takes its reasonId as a parameter instead of
     * reading this selection.
     */
    fun onReasonSelected(reason: CancelReason) = _uiState.update { it.copy(selectedReasonId = reason.reasonId) }

    fun submitCancellation(orderId: String, reasonId: Int) {
        launchInViewModelScope(ACTION_SUBMIT_CANCELLATION) {
            _uiState.update { it.copy(isLoading = true) }
            try {
                accountRepository.service
                    .cancelOrder(orderId, CancelOrderRequest(reasonId))
                    .await()

                // The buffered channel keeps the success event until a collector receives it,
                // even when no collector is active at the time it is sent.
                _events.trySend(Unit)
            } catch (e: Exception) {
                handleCoroutineException(e)
            } finally {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    private suspend fun startTimer(timeoutSeconds: Long) {
        // When there is no creation time, the method returns without touching remainingTime or
        // isTimerFinished.
        val orderTime = navArgs.orderCreatedAt ?: return
        val cancelDeadline = orderTime.plusSeconds(timeoutSeconds)
        // The deadline is read once from the clock and then counted down by one per second; if it
        // has already passed, the loop is skipped and the timer finishes at once.
        var remaining = ChronoUnit.SECONDS.between(ZonedDateTime.now(), cancelDeadline)

        while (remaining > 0) {
            // For example, 3725 seconds gives 1 hour and (125 / 60) = 2 minutes, shown as "1h 2
            // min"; 59 seconds shows "0 min".
            val hours = remaining / 3600
            val minutes = (remaining % 3600) / 60
            val formattedTime = if (hours > 0) {
                "${hours}h ${minutes} min"
            } else {
                "${minutes} min"
            }
            _uiState.update { it.copy(remainingTime = formattedTime) }
            delay(1.seconds)
            remaining--
        }
        _uiState.update { it.copy(remainingTime = "00:00", isTimerFinished = true) }
    }

    /**
     * These keys name each action passed to launchInViewModelScope.
     */
    companion object {
        private const val ACTION_FETCH_REASONS = "fetchReasons"
        private const val ACTION_SUBMIT_CANCELLATION = "submitCancellation"
        private const val ACTION_LOAD_CONFIG = "loadConfig"
    }
}
