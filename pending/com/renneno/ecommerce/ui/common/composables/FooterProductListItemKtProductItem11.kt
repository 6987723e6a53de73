/*
 * A singleton three-argument function that inflates ItemProductCategorySmallBinding, for code that
 * takes a (LayoutInflater, ViewGroup, Boolean) factory.
 */
package com.renneno.ecommerce.ui.common.composables

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renneno.ecommerce.databinding.ItemProductCategorySmallBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor arguments describe the wrapped method: three parameters, the owning binding
 * class, its name and its JVM signature.
 */
object FooterProductListItemKtProductItem11 : FunctionReferenceImpl(3, ItemProductCategorySmallBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renneno/ecommerce/databinding/ItemProductCategorySmallBinding;", 0), Function3<LayoutInflater, ViewGroup, Boolean, ItemProductCategorySmallBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup, p3: Boolean): ItemProductCategorySmallBinding {
        // The Boolean is the attach-to-parent flag of the inflate call.
        return ItemProductCategorySmallBinding.inflate(p1, p2, p3)
    }
}
