package handlers

import android.view.KeyEvent
import android.webkit.WebView
import android.widget.TextView
import com.renneno.ecommerce.ui.modules.cart.delivery.inpost.CartInpostFragment

/** The newer InPost screen's search key (declared nowhere; written from its call): the search is sent. */
class EditorActionHandler(private val fragment: CartInpostFragment, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        fragment.viewModel.searchAction.value = Unit
        return true
    }
}

/** The map page with its headers into [webView] (declared nowhere; written from the newer InPost screen's call). */
class WebViewHandler(private val webView: WebView, private val kind: Int) : (Pair<String, Map<String, String>>?) -> Unit {
    override fun invoke(request: Pair<String, Map<String, String>>?) {
        request?.let { webView.loadUrl(it.first, it.second) }
    }
}
