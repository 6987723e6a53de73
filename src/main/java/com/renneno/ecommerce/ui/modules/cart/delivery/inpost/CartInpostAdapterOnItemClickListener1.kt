/*
 * A click handler for an InpostPoint item that returns without doing anything.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.inpost

import com.renneno.ecommerce.data.api.models.InpostPoint

 internal object CartInpostAdapterOnItemClickListener1 : Function1<InpostPoint, Unit> {

	override fun invoke(p0: InpostPoint) {
     }

}
