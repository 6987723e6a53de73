/*
 * Handles a fragment result according to the type fixed at construction. Type 0 launches
 * onInboxResult in the view model scope. Any other type sets isLoading, launches onAvatarResult
 * and shows a success snackbar on the fragment's view.
 */
package com.renneno.ecommerce.ui.modules.account

import account.nav.ClickHandler
import android.os.Bundle
import app.ui.makeSnackbar
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

class AccountResultListener(
    private val fragment: AccountFragment,
    private val type: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(
        requestKey: String,
        bundle: Bundle,
    ) {
        when (type) {
            0 -> fragment.viewModel.launchInViewModelScope(
                "onInboxResult",
                true
            ) {
                onInboxResult()
            }

            else -> {
                fragment.viewModel.uiState.update { it.copy(isLoading = true) }
                fragment.viewModel.launchInViewModelScope("onAvatarResult", true) {
                    onAvatarResult()
                }
                // getBoolean returns false for a missing key, so the snackbar shows unless
                // is_removed is stored as true.
                if (!bundle.getBoolean("is_removed")) {
                    val view = fragment.requireView()
                    makeSnackbar(
                        R.string.account_avatar_added_success_snackbar,
                        0,
                        view,
                        view
                    ).setAction(R.string.general_super, ClickHandler(0))
                        .show()
                }
            }
        }
    }
}
