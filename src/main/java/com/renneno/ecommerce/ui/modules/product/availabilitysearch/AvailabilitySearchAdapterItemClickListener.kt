/*
 * One shared instance, exposed through its companion, serves as a String callback whose invoke
 * body holds no statements.
 */
package com.renneno.ecommerce.ui.modules.product.availabilitysearch

// singleton
internal class AvailabilitySearchAdapterItemClickListener : (String) -> Unit {
    override fun invoke(it: String) {
        
    }

    companion object {
        val instance = AvailabilitySearchAdapterItemClickListener()
    }
}
