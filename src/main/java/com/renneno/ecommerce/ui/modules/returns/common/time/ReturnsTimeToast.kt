package com.renneno.ecommerce.ui.modules.returns.common.time

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** The app's context (declared nowhere; written from the time dialog's call). */
internal fun Fragment.application(): Context = requireContext().applicationContext

/** Shows [text] as a long toast; nothing for none (declared nowhere; written from the time dialog's call). */
internal fun Context.showToast(text: String?) {
    if (text != null) Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}
