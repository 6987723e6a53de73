/*
 * Renders one regulation's HTML content, taken from the navigation arguments, into the bound
 * WebView.
 */
package com.renneno.ecommerce.ui.modules.account.settings.regulations.group

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.ui.base2.BindingFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WebViewBinding
import pl.com.renneno.ecommerce.R
import app.account.regulations.RegulationWebViewFragmentArgs

@AndroidEntryPoint
class RegulationWebViewFragment : BindingFragment<WebViewBinding>(R.layout.fragment_regulation_webview) {

    private val args: RegulationWebViewFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The HTML string is loaded directly, and with a null base URL WebView uses about:blank as
        // the page's base.
        binding.webView
            .loadDataWithBaseURL(null, args.regulation.content, "text/html", "utf-8", null)
    }
}
