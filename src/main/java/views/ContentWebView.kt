package views

import android.content.Context
import android.webkit.WebView

/** The web view that shows page content (WebViewLambda's framed mode). */
class ContentWebView(context: Context) : WebView(context)
