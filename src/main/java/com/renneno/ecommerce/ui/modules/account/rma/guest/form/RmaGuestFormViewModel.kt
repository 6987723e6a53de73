/*
 * Keeps the guest RMA form state in one StateFlow and turns UI events into state updates or
 * navigation commands. Field events store the new value and clear that field's error. The
 * SECONDARY toggle validates both fields and calls initializeGuest only when they pass. A
 * non-blank rmaToken argument instead starts guestInitializationOrderData during construction.
 * Both repository calls set isLoading around the request, write the failure message to
 * globalError, and post a command through postCommand on success.
 */
package com.renneno.ecommerce.ui.modules.account.rma.guest.form

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import common.isValidEmail as matchesPattern
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R
import app.rma.RmaGuestFormUiState as ErrorText
import app.rma.ActionRmaGuestFormToOrderDetails as GuestRmaInitialized
import app.rma.EmailRecipient as EmailChanged
import app.rma.PhoneRecipient as OrderNumberChanged
import app.rma.ToggleMode
import app.rma.ActionToRmaConfirm as OpenGuestRma

@HiltViewModel
class RmaGuestFormViewModel @Inject constructor(
    private val rmaRepository: RmaRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Starts not loading, with an empty email and order number and no errors; every change
     * replaces the whole ErrorText through copy.
     */
    private val _state = MutableStateFlow(ErrorText(false, null, "", null, "", null))
    val uiState: StateFlow<ErrorText> = _state.asStateFlow()

    init {
        // Boolean navigation arguments may be missing, but never null when present
        if (savedStateHandle.contains("showToolbar") && savedStateHandle.get<Boolean>("showToolbar") == null) {
            throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
        }
        if (savedStateHandle.contains("showNavBar") && savedStateHandle.get<Boolean>("showNavBar") == null) {
            throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
        }

        val rmaToken = savedStateHandle.get<String>("rmaToken")

        // A null or blank token leaves the form idle for manual entry.
        if (rmaToken != null && !rmaToken.isBlank()) {
            guestInitializationOrderData(rmaToken)
        }
    }

    fun onEvent(event: RmaGuestFormEvent) {
        when (event) {
            is EmailChanged -> _state.update { it.copy(email = event.email, emailError = null) }
            is OrderNumberChanged -> _state.update { it.copy(orderNumber = event.number, orderNumberError = null) }
            ToggleMode.PRIMARY -> retry()
            ToggleMode.SECONDARY -> {
                // Records whether a check failed; the pattern check reads it, so a blank email
                // reports only the empty-field error.
                var error = false

                if (_state.value.email.isBlank()) {
                    _state.update { errorTextState -> errorTextState.copy(emailError = R.string.error_empty_field) }
                    error = true
                }

                if (!matchesPattern(_state.value.email) && !error) {
                    _state.update { errorTextState -> errorTextState.copy(emailError = R.string.error_entered_wrong_email) }
                    error = true
                }

                // The order number is checked whatever the email result was, so one press can flag
                // both fields: an empty email and an empty order number both get
                // error_empty_field, and navigation is skipped.
                if (_state.value.orderNumber.isBlank()) {
                    _state.update { errorTextState -> errorTextState.copy(orderNumberError = R.string.error_empty_field) }
                    error = true
                }

                if (!error) {
                    navigateToNext()
                }
            }
        }
    }

    /**
     * On success this posts GuestRmaInitialized with the order id, the token and the email
     * returned by the repository.
     */
    private fun guestInitializationOrderData(rmaToken: String) {
        launchInViewModelScope(tag = "rmaGuestInitializationOrderData", allowInterrupt = true) {

            _state.update { it.copy(isLoading = true) }

            runCatching {
                rmaRepository.guestInitializationOrderData(rmaToken)
            }.onFailure {
                handleCoroutineException(it)
                _state.update { errorTextState -> errorTextState.copy(globalError = it.message) }
            }.onSuccess {
                // A null order id posts no command, which leaves the user on the form.
                it.order.id?.let { orderId ->
                    postCommand(
                        GuestRmaInitialized(
                            orderId = orderId,
                            guestRmaToken = rmaToken,
                            guestRmaEmail = it.email,
                        )
                    )
                }
            }

            // Runs after both outcomes, so loading is cleared on success and on failure.
            _state.update { it.copy(isLoading = false) }
        }
    }

    private fun navigateToNext() {
        launchInViewModelScope(tag = "rmaInitializeGuest", allowInterrupt = true) {

            _state.update { it.copy(isLoading = true) }

            // Read once, so the request and the OpenGuestRma command use the same values even if
            // the fields change meanwhile.
            val orderNumber = uiState.value.orderNumber
            val email = uiState.value.email

            runCatching {
                rmaRepository.initializeGuest(orderNumber, email)
            }.onFailure {
                handleCoroutineException(it)
                _state.update { errorTextState -> errorTextState.copy(globalError = it.message) }
            }.onSuccess {
                postCommand(OpenGuestRma(email, orderNumber))
            }

            _state.update { it.copy(isLoading = false) }
        }
    }
}
