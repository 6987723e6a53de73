/*
 * Acts as a reusable (LayoutInflater, ViewGroup?, Boolean) factory for the slim text banner's
 * second layout, inflating it through DataBindingUtil and returning it as the imported binding
 * type.
 */
package com.renneno.ecommerce.ui.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil as BindingInflater
import app.databinding.RecyclerViewBinding as ItemPageContainerTextBannerSlim2Binding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.com.renneno.ecommerce.R

internal object TextBannerSlim2Inflater :
    FunctionReferenceImpl(
        3,
        ItemPageContainerTextBannerSlim2Binding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renneno/ecommerce/databinding/ItemPageContainerTextBannerSlim2Binding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * The cast to the binding class throws ClassCastException if the binding DataBindingUtil
     * produces for this layout is of another type.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ) = BindingInflater.inflate(
        p1,
        R.layout.item_page_container_text_banner_slim_2,
        p2,
        p3,
        null
    ) as ItemPageContainerTextBannerSlim2Binding
}
