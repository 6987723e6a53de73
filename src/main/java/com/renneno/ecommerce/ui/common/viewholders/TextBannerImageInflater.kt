/*
 * Provides a function object for the text-banner-with-image page container: given an inflater, an
 * optional parent and an attach flag, it inflates that layout with DataBindingUtil and returns the
 * typed binding.
 */
package com.renneno.ecommerce.ui.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil as BindingInflater
import app.databinding.PageContainerItemBinding as ItemPageContainerTextBannerImageBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.com.renneno.ecommerce.R

internal object TextBannerImageInflater :
    FunctionReferenceImpl(
        3,
        ItemPageContainerTextBannerImageBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renneno/ecommerce/databinding/ItemPageContainerTextBannerImageBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * With p3 true and a non-null p2, the new view is attached to p2 during inflation; with a null
     * p2 there is nothing to attach to.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ) = BindingInflater.inflate(
        p1,
        R.layout.item_page_container_text_banner_image,
        p2,
        p3,
        null
    ) as ItemPageContainerTextBannerImageBinding
}
