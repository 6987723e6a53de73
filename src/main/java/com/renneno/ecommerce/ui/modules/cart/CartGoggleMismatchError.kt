package com.renneno.ecommerce.ui.modules.cart

/** The fragment-result keys of the goggle mismatch dialog's three buttons (each result's bundle is empty). */
object CartGoggleMismatchError {
    const val CLOSE_MODAL_KEY = "CartGoggleMismatchError.CLOSE_MODAL_KEY"
    const val CREATE_PRESCRIPTION_KEY = "CartGoggleMismatchError.CREATE_PRESCRIPTION_KEY"
    const val CHANGE_TO_NON_PRESCRIPTION_KEY = "CartGoggleMismatchError.CHANGE_TO_NON_PRESCRIPTION_KEY"
}
