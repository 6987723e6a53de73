package com.renneno.ecommerce.ui.modules.loyaltyprogram.code

import androidx.lifecycle.MutableLiveData
import app.core.EventLiveData
import com.renneno.ecommerce.data.api.exceptions.ActivateSubscriptionCodeException
import com.renneno.ecommerce.data.repositories.LoyaltySubRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import events.ActivationSuccessEvent

class LoyaltyProgramCodeViewModel(val repository: LoyaltySubRepository) : BaseViewModel() {

    // The code typed, the loading flag, the error message's string id and the screen's events (declared nowhere;
    // written from the activation's calls).
    val code = MutableLiveData<String?>()
    val loading = MutableLiveData(false)
    val errorMessage = MutableLiveData<Int?>()
    val events = EventLiveData<Any>()

    fun sendEvent(event: Any) = events.setEvent(event)

    /** Runs [block]; a second call while one runs is ignored. */
    fun launch(block: suspend () -> Unit) = launchInViewModelScope("launch", false, block)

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
