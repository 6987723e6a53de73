/*
 * Handles the guest form's events and its two remote steps. onEvent stores field edits. On
 * NextClicked it validates both fields, and only when all checks pass it runs navigateToNext,
 * which asks the repository to initialize a guest return and emits NavigateToNext on success.
 * guestInitializationOrderData fetches return data for a token and emits OrderLoaded. Both remote
 * steps set isLoading around the call and turn a failure into errorMessage.
 */
package com.renneno.ecommerce.ui.modules.returns.guest.form

import com.renneno.ecommerce.R
import coroutines.awaitCompletion
import coroutines.awaitResult as awaitResponse
import guestform.EmailChanged
import guestform.NavigateToNext
import guestform.NextClicked
import guestform.OrderLoaded
import guestform.OrderNumberChanged
import guestform.ReturnsGuestFormEvent
import kotlinx.coroutines.flow.update
import common.isValidEmail

internal fun ReturnsGuestFormViewModel.onEvent(event: ReturnsGuestFormEvent): Unit = when (event) {
    is OrderNumberChanged -> {
        state.update { it.copy(orderNumber = event.value, orderNumberError = null) }
    }
    is EmailChanged -> {
        state.update { it.copy(email = event.value, emailError = null) }
    }
    // All checks run before deciding, so an empty email and an empty order number both get their
    // errors in the same pass. The trailing Unit gives this branch the Unit type that the when
    // expression needs.
    NextClicked -> {
        var isError = false

        if (formStateHolder.flow.value.email.isBlank()) {
            isError = true
            state.update { it.copy(emailError = R.string.mandatory_field) }
        }
        // A blank email already has isError set, so it keeps mandatory_field and is not
        // overwritten with email_not_valid.
        if (!isValidEmail(formStateHolder.flow.value.email)) {
            if (!isError) {
                isError = true
                state.update { it.copy(emailError = R.string.email_not_valid) }
            }
        }

        if (formStateHolder.flow.value.orderNumber.isBlank()) {
            isError = true
            state.update { it.copy(orderNumberError = R.string.mandatory_field) }
        }

        if (!isError) {
            runWithLoading("rmaInitializeGuest", true) {
                this.navigateToNext()
            }
        }

        Unit
    }
}

internal suspend fun ReturnsGuestFormViewModel.navigateToNext() {
    state.update { it.copy(isLoading = true) }
    // runCatching catches any exception from the call, so the isLoading reset below runs after
    // both success and failure.
    runCatching {
        repository.rmaInitializeGuest(
            formStateHolder.flow.value.orderNumber,
            formStateHolder.flow.value.email,
        ).awaitCompletion()
    }
        .onFailure {
            reportError(it)
            state.update { state ->
                state.copy(errorMessage = it.message)
            }
        }
        .onSuccess {
            // NavigateToNext takes the email first and the order number second.
            navigationEvents.value = NavigateToNext(
                formStateHolder.flow.value.email,
                formStateHolder.flow.value.orderNumber,
            )
        }
    state.update { it.copy(isLoading = false) }
}

internal suspend fun ReturnsGuestFormViewModel.guestInitializationOrderData(
    returnedToken: String,
) {
    state.update { it.copy(isLoading = true) }
    runCatching {
        repository.rmaAllowed(returnedToken)
            .awaitResponse()
    }
        .onFailure {
            reportError(it)

            state.update { state ->
                state.copy(
                    errorMessage = it.message,
                )
            }
        }
        .onSuccess { rmaAllowedData ->
            navigationEvents.value = OrderLoaded(
                order = rmaAllowedData.order,
                rmaToken = returnedToken,
                rmaAllowedData.items,
                orderIncrementId = rmaAllowedData.order.incrementId ?: "",
            )
        }

    state.update { it.copy(isLoading = false) }
}
