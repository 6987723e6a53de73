/*
 * Handles a sticker banner click by passing the view model's currentContainer to
 * onStickerBannerClick in a launched coroutine.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import android.os.Bundle

class StickerBannerClickHandler(val fragment: RennenoEventDetailsFragment) :
    (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        val e = fragment.viewModel
        val container = e.currentContainer
        if (container != null) {
            e.launchInViewModelScope("sticker_banner_click", true) {
                e.onStickerBannerClick(container)
            }
            // Cleared right after launching. The coroutine already holds its own reference, and a
            // later click does nothing until currentContainer is set again.
            e.currentContainer = null
        }
    }
}
