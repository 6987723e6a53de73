/*
 * Search stream's onNext callback: each filtered point list replaces the view model's
 * filteredPoints, the value behind its items.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint

import com.renneno.ecommerce.data.api.models.PacketeryPoint

internal class CartPacketeryPointFilterUpdater(private val viewModel: CartPacketeryPointViewModel) : (List<PacketeryPoint>) -> Unit {
    override fun invoke(newList: List<PacketeryPoint>) {
        viewModel.filteredPoints.value = newList
    }
}
