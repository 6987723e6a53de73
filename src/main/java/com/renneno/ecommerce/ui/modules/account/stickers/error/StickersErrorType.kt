package com.renneno.ecommerce.ui.modules.account.stickers.error

import androidx.annotation.StringRes
import pl.com.renneno.ecommerce.R

/**
 * Why a sticker scan failed (declared nowhere, written from the scanner's and the error screen's uses): a code scanned
 * again too soon, or any other failure; each with its title and message.
 */
enum class StickersErrorType(@StringRes val titleRes: Int, @StringRes val messageRes: Int) {
    SCANNER_DEBOUNCE(R.string.stickers_error_debounce_title, R.string.stickers_error_debounce_message),
    SCANNER_GENERIC(R.string.stickers_error_generic_title, R.string.stickers_error_generic_message),
}
