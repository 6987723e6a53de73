/*
 * A one-argument function object bound to a PagingPageContainerAdapter receiver that forwards each
 * ViewHolder it gets to onSaveCarouselState2.
 */
package com.renneno.ecommerce.ui.common

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.FunctionReferenceImpl

class PagingPageContainerAdapterOnBindViewHolder2(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<RecyclerView.ViewHolder, Any?> {
    /**
     * Throws ClassCastException if the bound receiver is not a PagingPageContainerAdapter; returns
     * Unit.
     */
    override fun invoke(holder: RecyclerView.ViewHolder) {
        (receiver as PagingPageContainerAdapter).onSaveCarouselState2(holder)
        return
    }
}
