/*
 * Copies a postcode lookup pair into the form state: the flag tells whether the postcode passed,
 * and the list holds its cities. A false flag sets the probably-invalid error, and a true one
 * clears it.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.address

import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

internal class PostcodeCitiesObserver(
    private val viewModel: RmaAddressViewModel,
) {
    suspend operator fun invoke(pair: Pair<Boolean, List<String>>) {
        val (postcodeValid, postcodeCities) = pair
        viewModel._state.update {
            it.copy(
                postcodeCities = postcodeCities,
                postcodeError = if (!postcodeValid) R.string.error_postcode_probably_invalid else null,
            )
        }
    }

}
