/*
 * Shows a web page in a WebView whose address comes from the view model, and passes the device
 * location back to the view model. Each URL from baseUrl is stored in loadedBaseUrl and then
 * loaded. Geolocation prompts from the page are granted only when the requesting origin matches
 * that stored URL by scheme, host and port. A back event steps back through the WebView history,
 * or finishes the activity when there is nothing to go back to.
 */
package com.renneno.ecommerce.ui.modules.searchstore

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.fragment.app.viewModels
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSearchStoreBinding
import javax.inject.Inject
import app.core.LocationTracker as AppLocationManager
import pl.com.renneno.ecommerce.R
import searchstore.SearchStoreViewModel

@AndroidEntryPoint
class SearchStoreFragment : BaseFragment<FragmentSearchStoreBinding, SearchStoreViewModel>(R.layout.fragment_search_store) {

    override val viewModel: SearchStoreViewModel by viewModels()

    val eventsViewModel: SearchStoreViewModel
        get() = viewModel

    @Inject
    lateinit var appLocationManager: AppLocationManager

    /**
     * This stays null until the first baseUrl emission, so any geolocation prompt before then is
     * denied.
     */
    private var loadedBaseUrl: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                // The page may load some insecure subresources while served over https.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    geolocationCallback: GeolocationPermissions.Callback?
                ) {
                    // Passing false for retain means the grant is not remembered, so each prompt
                    // is decided again.
                    geolocationCallback?.invoke(origin, isSameOrigin(origin, loadedBaseUrl), false)
                }
            }
            viewModel.baseUrl.observe(viewLifecycleOwner) { url ->
                loadedBaseUrl = url
                loadUrl(url)
            }
            viewModel.backEvent.observe(viewLifecycleOwner) {
                if (this@apply.canGoBack()) this@apply.goBack() else activity?.finish()
            }
        }
        // Location is requested once for each view creation, and the result goes straight to the
        // view model.
        appLocationManager.requestLocation { location ->
            viewModel.onLocationReceived(location)
        }
    }

    private fun isSameOrigin(origin: String?, url: String?): Boolean {
        if (origin == null || url == null) return false
        val originUri = Uri.parse(origin)
        val urlUri = Uri.parse(url)
        val originHost = originUri.host ?: return false
        return originUri.scheme != null &&
            originUri.scheme.equals(urlUri.scheme, ignoreCase = true) &&
            originHost.equals(urlUri.host, ignoreCase = true) &&
            originUri.port == urlUri.port
    }
}
