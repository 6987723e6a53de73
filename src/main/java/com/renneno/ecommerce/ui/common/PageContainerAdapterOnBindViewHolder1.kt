/*
 * A one-argument function object bound to a PageContainerAdapter receiver that forwards each
 * ViewHolder it gets to onSaveCarouselState.
 */
package com.renneno.ecommerce.ui.common

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.FunctionReferenceImpl

class PageContainerAdapterOnBindViewHolder1(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<RecyclerView.ViewHolder, Any?> {
    /**
     * Throws ClassCastException if the bound receiver is not a PageContainerAdapter; returns Unit.
     */
    override fun invoke(holder: RecyclerView.ViewHolder) {
        (receiver as PageContainerAdapter).onSaveCarouselState(holder)
        return
    }
}
