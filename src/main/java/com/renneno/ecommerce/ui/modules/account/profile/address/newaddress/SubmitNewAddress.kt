/*
 * Checks the fields and only when isNotValidFields returns false starts saveNewAddress as a
 * separate job named "save_new_address"; the counter covers only the check.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

internal suspend fun NewAddressViewModel.submitNewAddress() {
    loadingCounter.value = loadingCounter.value?.plus(1)
    trySuspending { isNotValidFields() }
        .onSuccess {
            if (!it) launchInViewModelScope("save_new_address", true) { saveNewAddress() }
        }.onFailure { handleCoroutineException(it) }
    loadingCounter.value = loadingCounter.value?.minus(1)
}
