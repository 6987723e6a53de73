/*
 * Exposes a function object for the titled-carousel page container, which inflates that layout via
 * DataBindingUtil and casts the result to the imported binding class for callers expecting a
 * three-argument inflate factory.
 */
package com.renneno.ecommerce.ui.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil as BindingInflater
import app.databinding.TitledCarouselItemBindingBase as ItemPageContainerTitledCarouselBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.com.renneno.ecommerce.R

internal object TitledCarouselInflater :
    FunctionReferenceImpl(
        3,
        ItemPageContainerTitledCarouselBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renneno/ecommerce/databinding/ItemPageContainerTitledCarouselBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * Arguments pass straight through in order: inflater, optional parent, then whether to attach;
     * the binding component is always null.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ) = BindingInflater.inflate(
        p1,
        R.layout.item_page_container_titled_carousel,
        p2,
        p3,
        null
    ) as ItemPageContainerTitledCarouselBinding
}
