package com.renneno.ecommerce.ui.modules.cartinpost

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Observer

/*
 * The older InPost screen's search key and map observer (declared nowhere; written from its fragment's calls).
 */

/** Search hides the keyboard and leaves the field. */
class SearchEditorActionListener(private val fragment: CartInpostFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.hideKeyboard(view)
        view.clearFocus()
        return true
    }
}

/** Loads each map page request (its address and headers) in [webView] ([mode] 1, the map's, is the one it uses). */
class WebViewObserver(private val webView: WebView, private val mode: Int) : Observer<Pair<String, Map<String, String>>> {
    override fun onChanged(value: Pair<String, Map<String, String>>) = webView.loadUrl(value.first, value.second)
}
