/*
 * Success callback for a search stream: each received list of strings replaces the view model's
 * results LiveData value.
 */
package com.renneno.ecommerce.ui.modules.product.availabilitysearch

import com.renneno.ecommerce.data.api.models.Product

internal class AvailabilitySearchViewModelInitializeSearchStream3(
    val viewModel: AvailabilitySearchViewModel
) : Function1<List<String>, Unit> {
    override fun invoke(it: List<String>) {
        viewModel.results.value = it
    }
}
