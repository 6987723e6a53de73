/*
 * Wraps the generated binding's inflate method as a three-argument Kotlin function object, so
 * callers expecting a factory from LayoutInflater, parent ViewGroup and Boolean to the binding can
 * receive this single shared instance.
 */
package com.renneno.ecommerce.ui.modules.productcategory.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renneno.ecommerce.databinding.ItemProductCategorySmallBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity and signature passed to the superclass identify which inflate overload this reference
 * stands for.
 */
internal object ProductCategorySmallInflater :
    FunctionReferenceImpl(
        3, ItemProductCategorySmallBinding::class.java, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renneno/ecommerce/databinding/ItemProductCategorySmallBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup, Boolean, ItemProductCategorySmallBinding> {
    /**
     * Forwards all three arguments unchanged; the Boolean is the binding's attach-to-parent flag.
     */
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup,
        p2: Boolean,
    ): ItemProductCategorySmallBinding = ItemProductCategorySmallBinding.inflate(
        p0,
        p1,
        p2,
    )
}
