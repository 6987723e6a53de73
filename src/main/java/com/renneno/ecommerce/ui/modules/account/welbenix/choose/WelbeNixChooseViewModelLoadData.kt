/*
 * Fetches lockers, maps them into the state's items and refreshes the UI, keeping the loading flag
 * raised for the whole request.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.choose

import com.renneno.ecommerce.ui.modules.welbenix.choose.WelbeNixChooseViewModel
import kotlinx.coroutines.rx3.await

internal suspend fun WelbeNixChooseViewModel.loadData() =
    with(loading) {
        value = true
        runCatching {
            repository.api.getLockers()
                .map(WelbeNixAddressListMapper)
                .await()
        }.onFailure {
            handleError(it)
        }.onSuccess {
            state = state.copy(
                items = it,
            )
            updateUI()
        }
        // Runs after both success and failure.
        value = false
    }
