/*
 * Wraps the generated SubitemPageContainerProductsListBinding.inflate in an object with an invoke
 * operator, so callers write ProductsListInflater(inflater, parent, attachToParent) to get the
 * binding.
 */
package com.renneno.ecommerce.ui.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renneno.ecommerce.databinding.SubitemPageContainerProductsListBinding

object ProductsListInflater {
    /**
     * parent supplies layout params for the inflated root even when attachToParent is false.
     */
    operator fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SubitemPageContainerProductsListBinding =
        SubitemPageContainerProductsListBinding.inflate(
            layoutInflater,
            parent,
            attachToParent
        )
}
