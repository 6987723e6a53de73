package com.renneno.ecommerce.ui.base.viewmodel

import com.renneno.ecommerce.ui.common.utils.TextSource
import com.renneno.ecommerce.ui.common.utils.stringValue
import javax.inject.Inject

/** The text shown for an error (declared nowhere; written from the reason picker's view model): its message, else a fixed text. */
class ErrorResolver @Inject constructor() {
    fun resolve(error: Throwable): TextSource = (error.message ?: "Unexpected error").stringValue()
}
