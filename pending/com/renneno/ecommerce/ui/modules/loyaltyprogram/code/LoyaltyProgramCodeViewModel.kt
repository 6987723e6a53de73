package com.renneno.ecommerce.ui.modules.loyaltyprogram.code

import com.renneno.ecommerce.data.api.exceptions.ActivateSubscriptionCodeException
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import events.ActivationSuccessEvent

class LoyaltyProgramCodeViewModel : BaseViewModel() {

    fun tryToActivateCode() {
        launch {
            loading.value = true
            val result = runCatching {
                // A null code is sent as an empty string rather than skipping the call.
                repository.activateSubscriptionCode(code.value ?: "")
            }
            // Only the activation-specific failure shows the inline message; every other error
            // goes to the shared handler.
            result.onFailure {
                when (it) {
                    is ActivateSubscriptionCodeException -> {
                        // string resource id of the activation error message
                        errorMessage.value = 2132018035
                    }

                    else -> handleError(it)
                }
            }
            result.onSuccess {
                sendEvent(ActivationSuccessEvent())
            }
            // Runs after either outcome, so the loading state clears on failure as well as
            // success.
            loading.value = false
        }
    }

}
