/*
 * Shows the HTML content of one regulation element in a WebView, taking the element from the
 * navigation arguments.
 */
package com.renneno.ecommerce.ui.modules.regulationsgroup

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import app.databinding.RegulationWebBinding as FragmentRegulationWebviewBinding
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R
import regulations.RegulationElementWebViewArgs

@AndroidEntryPoint
class RegulationElementWebView :
    BaseFragment<FragmentRegulationWebviewBinding, BaseRxViewModel>(R.layout.fragment_regulation_webview) {

    /**
     * The arguments are read lazily on first use, here in onViewCreated.
     */
    private val navArgs by navArgs<RegulationElementWebViewArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null base URL, relative links in the HTML resolve against about:blank, and the
        // content is decoded as UTF-8.
        binding.webView.loadDataWithBaseURL(null, navArgs.element.content, "text/html", "utf-8", null)
    }
}
