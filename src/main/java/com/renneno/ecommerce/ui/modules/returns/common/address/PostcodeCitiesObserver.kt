/*
 * Copies a postcode lookup result into the UI state. The city list replaces the old one. A false
 * flag sets the zip-length error, and a true flag clears it.
 */
package com.renneno.ecommerce.ui.modules.returns.common.address

import com.renneno.ecommerce.R
import kotlinx.coroutines.flow.update

private class PostcodeCitiesObserver(private val viewModel: ReturnsAddressViewModel) {

    suspend operator fun invoke(pair: Pair<Boolean, List<String>>) {
        val (canChoose, cities) = pair
        viewModel.uiStateInternal.update { state ->
            state.copy(
                postcodeCities = cities,
                postcodeError = if (!canChoose) R.string.postcodeZipLength else null
            )
        }
    }

}
