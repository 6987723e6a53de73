/*
 * Runs the taxonomy screen, a fragment whose bound layout, Compose header and footer, and two
 * lists are all driven by TaxonomyViewModel. onCreateView installs the Compose content, and then
 * onViewCreated wires the binding, back handling, adapters and LiveData observers to the view
 * lifecycle, so they are all dropped with the view. The header both reads and writes
 * viewModel.selectedTabIndex, which onViewCreated also observes, so the tab row and the fragment
 * share that one piece of state. A size chooser result is passed back to the view model as a
 * product variant click.
 */
package com.renneno.ecommerce.ui.modules.taxonomy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import app.taxonomy.TaxonomyFragmentBase as BindingFragment
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.ui.common.PageContainerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TaxonomyFragmentBinding as FragmentTaxonomyBinding
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import app.core.PlayerFactory as ExoPlayerHelper
import app.widgets.TaxonomyTabs
import app.navigation7.ActionGlobalToGenericError
import app.taxonomy.TaxonomyCallback
import com.renneno.ecommerce.ui.modules.taxonomy.composables.TaxonomySearchBar as TaxonomyFooter
import app.taxonomy.TaxonomyAdapter
import theme.AppColors

@AndroidEntryPoint
class TaxonomyFragment : BindingFragment<FragmentTaxonomyBinding>(R.layout.fragment_taxonomy) {

    /**
     * Scoped to this fragment by viewModels(), so the header, footer, binding and observers all
     * use one instance.
     */
    override val viewModel: TaxonomyViewModel by viewModels()

    @Inject
    lateinit var exoPlayerHelper: ExoPlayerHelper

    /**
     * Assigned in onViewCreated, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscription: OnBackPressedCallback

    /**
     * The base class builds the view first, so binding is ready inside apply before the Compose
     * content is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = super.onCreateView(inflater, container, savedInstanceState).apply {
        // The composition is disposed when the view tree lifecycle is destroyed, not when the view
        // detaches, so it stays with the fragment's view.
        binding.footerCompose.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed)
        binding.footerCompose.setContent {
            TaxonomyFooter(viewModel)
        }
        binding.headerCompose.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed)
        binding.headerCompose.setContent {
            // With emptyList() as the start value, the tab row has something to draw before the
            // LiveData first emits.
            val tabs by viewModel.dashboardItemsLiveData.observeAsState(emptyList())
            // There is no start value here, so null is read until an index is set, and
            // DEFAULT_INDEX is used in that case.
            val selectedTabIndex by viewModel.selectedTabIndex.observeAsState()
            // Tab clicks write straight into selectedTabIndex through setValue, so they run on the
            // main thread, and the observer set in onViewCreated then reacts to the new index.
            TaxonomyTabs(
                tabs,
                selectedTabIndex ?: DEFAULT_INDEX,
                viewModel.selectedTabIndex::setValue,
                Modifier.background(AppColors.White, RectangleShape),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The view's lifecycle owner is used so that data-binding expressions stop observing
            // when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@TaxonomyFragment.viewModel
        }
        // The callback is enabled from the start and is removed with viewLifecycleOwner, so it
        // only catches back presses while the view exists.
        subscription = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            TaxonomyCallback(this@TaxonomyFragment, 0).invoke(null)
        }

        val pageContainerAdapter = PageContainerAdapter(viewLifecycleOwner, exoPlayerHelper)
        binding.featuredList.adapter = pageContainerAdapter
        viewModel.featured.observe(viewLifecycleOwner) { products -> pageContainerAdapter.submitList(products) }
        // distinctUntilChanged drops a message equal to the one before it, so the same text posted
        // twice in a row is shown once.
        viewModel.errorEvent.distinctUntilChanged().observe(viewLifecycleOwner) { errorMessage ->
            showMessage(errorMessage)
        }
        // Tab selection and pager position are tied: each selected index turns the pager to that
        // page.
        viewModel.selectedTabIndex.observe(viewLifecycleOwner, TaxonomyCallback(this, 4)::invoke)
        // The pager holds one page (TaxonomyCategoryFragment) per main category.
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, TaxonomyCallback(this, 3)::invoke)
        viewModel.isUnexpectedErrorOccurred.observe(viewLifecycleOwner) { errorOccurred ->
            showUnexpectedError(errorOccurred)
        }
        viewModel.noNetwork.observe(viewLifecycleOwner) { networkDisconnected ->
            showNoNetwork(networkDisconnected)
        }
        val adapter = TaxonomyAdapter(this)
        binding.itemsList.adapter = adapter
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { spareList -> adapter.submitList(spareList) }
        // A result without a product or a variant, or one with any other request code, is ignored.
        setFragmentResultListener("size_chooser_selected") { _, bundle ->
            val product = BundleCompat.getParcelable(bundle, "size_chooser_product", Product::class.java)
            val productVariant = BundleCompat.getParcelable(bundle, "size_chooser_variant", ProductVariant::class.java)
            val requestCode = bundle.getInt("size_chooser_request_code")
            // 5324: request code the size chooser was opened with
            if (product != null && productVariant != null && requestCode == 5324) {
                viewModel.productVariantClicked(product, productVariant)
            }
        }
    }

    /** Declared nowhere; written from their calls: an unexpected error opens the generic error screen, no network says so. */
    private fun showUnexpectedError(errorOccurred: Boolean) {
        // A false value does nothing.
        if (errorOccurred) viewModel.postCommand(ActionGlobalToGenericError())
    }

    private fun showNoNetwork(networkDisconnected: Boolean) {
        if (networkDisconnected) showMessage(getString(R.string.error_no_internet))
    }

    companion object {
        /**
         * Used while selectedTabIndex has no value yet.
         */
        const val DEFAULT_INDEX = 0
    }
}
