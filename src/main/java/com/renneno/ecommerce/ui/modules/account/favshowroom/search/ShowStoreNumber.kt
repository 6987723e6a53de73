/*
 * A store handler that shows the store's wmsId and name through the view model's error display,
 * instead of changing any data.
 */
package com.renneno.ecommerce.ui.modules.account.favshowroom.search

import com.renneno.ecommerce.data.api.models.RenneNoStore as RennenoStore
import errors.ErrorData

internal class ShowStoreNumber(
    private val viewModel: FavShowroomSearchViewModel,
) : (RennenoStore) -> Unit {

    override fun invoke(store: RennenoStore) {
        viewModel.showError(
            ErrorData.create(
                title = "storeNumber=${store.wmsId}",
                message = store.name,
            )
        )
    }
}
