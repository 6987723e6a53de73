/*
 * A click handler taking a String that returns without any effect.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.inpost

internal object CartInpostSearchAdapterOnItemClickListener1 : Function1<String, Unit> {

	override fun invoke(p0: String) {
     }

}
