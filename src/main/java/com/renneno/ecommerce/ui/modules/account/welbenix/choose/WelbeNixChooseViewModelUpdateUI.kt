/*
 * Stores the chosen address's id in the view-model state, then refreshes the UI.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.choose

import com.renneno.ecommerce.data.api.models.WelbeNixAddress
import com.renneno.ecommerce.ui.modules.welbenix.choose.WelbeNixChooseViewModel

internal fun WelbeNixChooseViewModel.selectAddress(address: WelbeNixAddress) {
    state = state.copy(
        address = address.id,
    )
    updateUI()
}
