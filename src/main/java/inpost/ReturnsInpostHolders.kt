package inpost

import android.view.KeyEvent
import android.webkit.WebView
import android.widget.TextView
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import com.renneno.ecommerce.ui.modules.returns.common.inpost.ReturnsInpostFragment

// The returns InPost step's R8 holders (declared nowhere; written from the fragment's calls).

/** The map page's client: the page's location prompt is answered while the fragment is added. */
class InpostWebChromeClient(private val fragment: ReturnsInpostFragment, private val kind: Int) : WebChromeClient() {
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        callback?.invoke(origin, fragment.isAdded, false)
    }
}

/** The map page's address into [webView]. */
class WebViewObserver(private val webView: WebView, private val kind: Int) : (String?) -> Unit {
    override fun invoke(url: String?) {
        url?.let(webView::loadUrl)
    }
}

/** The search key: the typed phrase is searched. */
class SearchActionListener(private val fragment: ReturnsInpostFragment, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        fragment.viewModel.onSearch(view?.text?.toString().orEmpty())
        return true
    }
}
