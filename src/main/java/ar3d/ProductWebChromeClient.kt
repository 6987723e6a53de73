package ar3d

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment

/** The AR/3D screen's chrome client for its visualisation's web view (the callers use only its constructor). */
class ProductWebChromeClient(val fragment: Fragment, val webView: WebView) : WebChromeClient()
