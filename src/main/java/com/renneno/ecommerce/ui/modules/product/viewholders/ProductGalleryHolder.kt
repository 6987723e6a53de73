package com.renneno.ecommerce.ui.modules.product.viewholders

/** The gallery's holder as its stop action takes it (declared nowhere; written from ProductGalleryStopAction). */
internal class ProductGalleryHolder(val state: State) {

    /** The gallery's playback state: whether a stop was asked for, and what runs on a stop. */
    class State(var stopRequested: Boolean = false, val onStop: () -> Unit)
}
