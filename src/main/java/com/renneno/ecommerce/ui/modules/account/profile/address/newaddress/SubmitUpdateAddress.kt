package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

/**
 * Checks the fields and only when isNotValidFields returns false starts updateAddress as a
 * separate job named "update_address"; the counter covers only the check.
 */
internal suspend fun NewAddressViewModel.submitUpdateAddress() {
    loadingCounter.value = loadingCounter.value?.plus(1)
    trySuspending { isNotValidFields() }
        .onSuccess {
            if (!it) launchInViewModelScope("update_address", true) { updateAddress() }
        }.onFailure { handleCoroutineException(it) }
    loadingCounter.value = loadingCounter.value?.minus(1)
}
