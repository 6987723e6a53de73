/*
 * Wraps the generated binding's static inflate call in a function object, so code expecting a
 * (LayoutInflater, ViewGroup?, Boolean) factory can create small product-category item bindings.
 */
package com.renneno.ecommerce.ui.modules.cart.composables

import android.view.LayoutInflater
import android.view.ViewGroup
import i8.ItemProductCategorySmallBinding

internal object ProductCategorySmallInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemProductCategorySmallBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemProductCategorySmallBinding {
        return ItemProductCategorySmallBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
