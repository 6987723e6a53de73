/*
 * Stateless click callback for a PacketeryPoint; invoke takes the point and does nothing with it.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint

import com.renneno.ecommerce.data.api.models.PacketeryPoint

internal object CartPacketeryPointItemClickListener : (PacketeryPoint) -> Unit {
    override fun invoke(point: PacketeryPoint) {}
}
