/*
 * Serves one callback in two roles chosen by kind: with kind 0 it handles back press by asking the
 * fragment's view model to retry, and otherwise it takes a URL string, loads it in the payment web
 * view, enables JavaScript and DOM storage, and installs a PaymentWebViewClient bound to the
 * fragment.
 */
package app.generated

import androidx.activity.OnBackPressedCallback
import app.databinding.PaymentWebBinding
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentFragment

internal class OrderPaymentLambda(
    private val fragment: OrderPaymentFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * The argument is cast without checks, so callers must pass an OnBackPressedCallback for kind
     * 0 and a non-null String for any other kind, or a ClassCastException or NullPointerException
     * follows.
     */
    override fun invoke(p: Any?) {
        if (kind == 0) {
            // back-press callback
            p as OnBackPressedCallback
            fragment.viewModel.retry()
            return
        }
        val string = p as String
        val webView = (fragment.binding as PaymentWebBinding).webView
        webView.loadUrl(string)
        val settings = webView.getSettings()
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        webView.setWebViewClient(PaymentWebViewClient(0, fragment))
    }
}
