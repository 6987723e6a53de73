package com.renneno.ecommerce.ui.modules.productcategory.adapters

/**
 * Default click handler of ProductCategoryThumbAdapter, does nothing.
 */
internal object ProductCategoryThumbAdapterOnClick : () -> Unit {
    /**
     * Empty body so callers can invoke it without a null check.
     */
    override fun invoke() {}
}
