package com.renneno.ecommerce.ui.modules.returns.common.country

import androidx.lifecycle.Observer

/** An observer that hands each value to [callback] (declared nowhere; R8's holder, written from the country dialog's call). */
class CallbackObserver<T>(private val callback: (T) -> Unit, val id: Int, val flag: Boolean) : Observer<T> {
    override fun onChanged(value: T) = callback(value)
}
