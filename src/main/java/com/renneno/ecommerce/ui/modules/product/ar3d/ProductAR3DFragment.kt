/*
 * Shows a product's AR or 3D visualisation page in a WebView. The title depends on the isGlasses
 * argument, and a button navigates back. The page address is the visualisationUrl argument with
 * query parameters added for user, product, platform, app version and an optional size. Below
 * Android 13, the stored app language becomes the default locale in onCreate, before the view is
 * built.
 */
package com.renneno.ecommerce.ui.modules.product.ar3d

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import core.AppInfo
import ar3d.ProductAR3DFragmentArgs
import ar3d.ProductWebChromeClient
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProductWebviewBinding
import java.util.Locale
import javax.inject.Inject
import app.cart5.AppPreferences as PreferencesRepository
import web.ProductWebViewClient

@AndroidEntryPoint
class ProductAR3DFragment : Hilt_ProductAR3DFragment(R.layout.fragment_product_webview) {

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    lateinit var appInfo: AppInfo

    private val args: ProductAR3DFragmentArgs by navArgs()

    override val viewModel: ProductAR3DViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Below Android 13 the stored app language is applied to the default locale
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Locale.setDefault(Locale.forLanguageTag(preferencesRepository.getAppLanguage()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding<FragmentProductWebviewBinding>()
        binding.button.setOnClickListener { findNavController().navigateUp() }

        val title = getString(
            if (args.isGlasses) R.string.ar_require_module_experimental
            else R.string.ar_require_module,
        )

        binding.title.text = title

        val url = buildVisualisationUrl(args.visualisationUrl)
        timber.log.Timber.d("Opening visualisation url: $url")
        with(requireBinding<FragmentProductWebviewBinding>().webView) {
            // JavaScript and DOM storage are enabled before loadUrl, so the page can use them from
            // its first load.
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webChromeClient = ProductWebChromeClient(this@ProductAR3DFragment, this)

            webViewClient = ProductWebViewClient(this@ProductAR3DFragment)
            loadUrl(url)
        }
    }

    /**
     * Each parameter is appended with a leading '&', so the incoming url must already carry a
     * query. For example, '...?id=5' with openedFromApp true and a blank size gives
     * '...?id=5&noAR=1&user_id=..&product_url=..&platform=android&version=..'.
     */
    private fun buildVisualisationUrl(url: String) = StringBuilder(url)
        .apply {
            if (args.openedFromApp) {
                append("&noAR=1")
            }
            append("&user_id=" + preferencesRepository.getUserId())
            append("&product_url=" + args.product.fullUrlKey)
            append("&platform=android")
            // The version is versionName and versionCode joined by a dot; for example, name 2.1
            // and code 45 give version=2.1.45.
            append("&version=" + appInfo.versionName + "." + appInfo.versionCode)
            // A null, empty or whitespace-only size adds no size parameter.
            if (!args.size.isNullOrBlank()) {
                append("&size=" + args.size)
            }
        }.toString()
}
