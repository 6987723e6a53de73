package com.renneno.ecommerce.ui.modules.cartpayment

import androidx.lifecycle.Observer

/*
 * The older payment sheet's R8 helpers (declared nowhere; written from its fragment's calls).
 */

/** One of the methods' rows' inputs by [kind]: 0 the chosen bank's code (the token PayU and dotpay need), 1 its logo, 2 whether every method is listed. */
class AdapterObserver(private val adapter: CartPaymentAdapter, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> adapter.paymentToken = value as String?
            1 -> adapter.iconUrl = value as String?
            else -> adapter.showAllMethods = value == true
        }
        adapter.notifyDataSetChanged()
    }
}

/** The web page of an agreement's link (the app's web view, its toolbar flags first). */
fun WebViewArgs(showToolbar: Boolean, elevatedToolbar: Boolean, title: String, url: String) =
    app.navigation7.ActionGlobalToWebview(title, url, showToolbar, elevatedToolbar)
