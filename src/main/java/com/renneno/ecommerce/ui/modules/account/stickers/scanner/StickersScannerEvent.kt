package com.renneno.ecommerce.ui.modules.account.stickers.scanner

/** What the stickers scanner's screen sends its view model (which hands it on to the fragment). */
sealed interface StickersScannerEvent {
    /** The bar's back arrow. */
    data object BackClicked : StickersScannerEvent
}
