/*
 * Observes page loads and requests in the order payment web view, acting only when type is 0 and
 * obj is the OrderPaymentFragment. Any other type passes through to the base client, except that
 * onPageFinished then runs obj as a no-argument function. For type 0, finished pages on two
 * payment hosts get injected scripts, POST requests are passed to the view model's
 * shouldInterceptUri on the UI thread, and URL loading is cancelled whenever that same method
 * returns true.
 */
package app.generated

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentFragment

class PaymentWebViewClient(
    private val type: Int,
    private val obj: Any,
) : WebViewClientCompat() {
    override fun onPageFinished(view: WebView?, url: String?) {
        if (type != 0) {
            (obj as Function0<Unit>).invoke()
            return
        }
        val view1 = view!!
        val str1 = url!!
        // Matching is a case-sensitive substring test on the whole URL, so a host name that
        // appears only in a query string also matches.
        if (str1.contains("paypo.pl", false)) {
            // Hides the abort button on the PayPo page
            view1.loadUrl("\n            javascript:(function() {\n                var parent = document.getElementsByTagName('head').item(0);\n                var style = document.createElement('style');\n                style.type = 'text/css';\n                style.innerHTML = '.main__abort {display: none}';\n                parent.appendChild(style)\n            })()\n        ".trimIndent())
        } else if (str1.contains("dotpay.pl", false)) {
            // Clicks the thank-you page button after a delay
            view1.loadUrl("javascript:(function() {\n    var button = document.querySelector('#thank-you-page-section .thank-you-page-button') || false;\n    if (button) {\n        setTimeout(function() { button.click() }, 5000);\n    }\n})()")
        }
        super.onPageFinished(view1, str1)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if (type != 0) {
            return super.shouldInterceptRequest(view, request)
        }
        val fragment = obj as OrderPaymentFragment
        val request1 = request!!
        // Only POST requests are reported, and only while the fragment is attached;
        // the activity may be gone by the time it is read, in which case nothing is reported.
        if (request1.getMethod() == "POST" && fragment.isAdded()) {
            // shouldInterceptRequest runs on a background thread, so the view model call is posted
            // to the activity's UI thread; its result is ignored here, and the request is then
            // loaded normally.
            val lambda = Runnable { fragment.viewModel.shouldInterceptUri(request1.url) }
            fragment.activity?.runOnUiThread(lambda)
        }
        return super.shouldInterceptRequest(view, request1)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (type != 0) {
            return super.shouldOverrideUrlLoading(view, request)
        }
        val request1 = request!!
        // The boolean from the view model decides the load: true keeps the WebView from opening
        // the URL, and false lets it load.
        return (obj as OrderPaymentFragment).viewModel.shouldInterceptUri(request1.getUrl())
    }
}
