/*
 * Supplies text banner row bindings for CartItemRenderer.showCartItemTextBanner in the same
 * inflater-function shape. It inflates by layout id through DataBindingUtil and narrows the
 * generic result to RecyclerViewBinding, which is imported here under an alias.
 */
package com.renneno.ecommerce.ui.modules.cart.composables

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.RecyclerViewBinding as ItemPageContainerTextBannerSlim2Binding
import kotlin.jvm.functions.Function3
import pl.com.renneno.ecommerce.R

internal object CartItemTextBannerInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemPageContainerTextBannerSlim2Binding> {
    /**
     * The null last argument to DataBindingUtil.inflate is the DataBindingComponent, so the
     * default component applies.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemPageContainerTextBannerSlim2Binding {
        // The cast holds only while item_page_container_text_banner_slim_2 generates
        // ItemPageContainerTextBannerSlim2Binding (RecyclerViewBinding in DataBinderMapperImpl).
        return DataBindingUtil.inflate<ViewDataBinding>(
            p1, R.layout.item_page_container_text_banner_slim_2, p2, p3,
            null
        ) as ItemPageContainerTextBannerSlim2Binding
    }
}
