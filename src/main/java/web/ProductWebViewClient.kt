package web

import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/** The AR/3D screen's web client: the visualisation's pages load in its web view (the callers use only its constructor). */
class ProductWebViewClient(val fragment: Fragment) : WebViewClient()
