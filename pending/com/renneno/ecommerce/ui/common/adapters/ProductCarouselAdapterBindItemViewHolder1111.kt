/*
 * A singleton three-argument function that inflates SubitemPageContainerCarouselBinding, for code
 * that takes a (LayoutInflater, ViewGroup, Boolean) factory.
 */
package com.renneno.ecommerce.ui.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renneno.ecommerce.databinding.SubitemPageContainerCarouselBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor arguments describe the wrapped method: three parameters, the owning binding
 * class, its name and its JVM signature.
 */
object ProductCarouselAdapterBindItemViewHolder1111 : FunctionReferenceImpl(3, SubitemPageContainerCarouselBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renneno/ecommerce/databinding/SubitemPageContainerCarouselBinding;", 0), Function3<LayoutInflater, ViewGroup, Boolean, SubitemPageContainerCarouselBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup, p3: Boolean): SubitemPageContainerCarouselBinding {
        // The Boolean is the attach-to-parent flag of the binding's inflate.
        return SubitemPageContainerCarouselBinding.inflate(p1, p2, p3)
    }
}
