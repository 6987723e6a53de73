/*
 * Supplies a three-argument function object that inflates the stylization page-container layout
 * through DataBindingUtil and returns it typed as the imported binding class, so it can be passed
 * wherever a (LayoutInflater, ViewGroup?, Boolean) factory is expected.
 */
package com.renneno.ecommerce.ui.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil as BindingInflater
import app.databinding.PageListBinding as ItemPageContainerStylizationBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.com.renneno.ecommerce.R

internal object StylizationInflater :
    FunctionReferenceImpl(
        3,
        ItemPageContainerStylizationBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renneno/ecommerce/databinding/ItemPageContainerStylizationBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * p2 is the optional parent and p3 the attach-to-parent flag, both handed unchanged to
     * DataBindingUtil with no binding component.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ) = BindingInflater.inflate(
        p1,
        R.layout.item_page_container_stylization,
        p2,
        p3,
        null
    ) as ItemPageContainerStylizationBinding
}
