/*
 * Shows a configurator screen that pairs a web view with a list of sections and a summary row
 * after them. The fragment binds the layout to its view model and loads each URL the model emits
 * into the web view. Clicks from the list adapters go back to view model methods, and the section
 * and summary data are fed into one concatenated adapter.
 */
package com.renneno.ecommerce.ui.modules.configurator

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator

import dagger.hilt.android.AndroidEntryPoint


import app.databinding.ConfiguratorBinding

import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.base.BaseFragment

import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class ConfiguratorFragment : BaseFragment<ViewDataBinding>(R.layout.fragment_configurator) {
    override val viewModel by viewModels<ConfiguratorViewModel>()
    /**
     * Created with the fragment rather than the view, so its callbacks are reassigned each time
     * the view is created.
     */
    private val sectionsAdapter = ConfiguratorAdapter()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ConfiguratorBinding).apply {
            // Without a lifecycle owner, LiveData-bound expressions in the layout would not
            // update.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel

            // Web view
            val configuratorWebView = webView.apply {
                setBackgroundColor(Color.parseColor("#ededed"))
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = ConfiguratorWebViewClient(this@ConfiguratorFragment)
            }
            // Skips a reload when the model emits the same URL twice in a row.
            viewModel.urlLiveData.distinctUntilChanged().observe(viewLifecycleOwner) {
                configuratorWebView.loadUrl(it)
            }

            sectionsAdapter.apply {
                onInfoClick = viewModel::openInfoDialog
                onTagSelected = viewModel::selectTag
                onProductNavigate = viewModel::navigateToProduct
                onProductSelected = viewModel::selectProduct
            }

            val summaryAdapter = SummaryAdapter().apply {
                onNextClick = viewModel::navigateToNext
            }

            // Sections come first and the summary second in the combined list; change animations
            // are off, so rebinding an updated row does not cross-fade.
            recyclerView.apply {
                adapter = ConcatAdapter(sectionsAdapter, summaryAdapter)
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            }

            viewModel.apiConfiguratorLiveData.observe(viewLifecycleOwner) {
                sectionsAdapter.submitList(it)
            }
            // Wrapping the summary in a one-element list keeps exactly one summary row.
            viewModel.summaryLiveData.observe(viewLifecycleOwner) { summary ->
                summaryAdapter.submitList(listOf(summary))
            }
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
