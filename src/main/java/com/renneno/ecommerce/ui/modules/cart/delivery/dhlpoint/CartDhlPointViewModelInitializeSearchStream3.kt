/*
 * A search-stream callback that writes each filtered list of points into dhlPoints, replacing the
 * shown list.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.dhlpoint

import com.renneno.ecommerce.data.api.models.DhlPoint

internal class CartDhlPointViewModelInitializeSearchStream3(private val model: CartDhlPointViewModel) : Function1<List<DhlPoint>, Unit> {

	override fun invoke(p0: List<DhlPoint>) {
        model.dhlPoints.value = p0
     }

}
