package com.renneno.ecommerce.ui.modules.errors.nointernet

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.core.RegionConfig
import app.navargs.QueryLinkNavigator
import app.ui5.addBackPressedCallback
import app.ui5.rememberOnClick
import app.util.NoInternetContent
import app.util.findNavController
import com.renneno.ecommerce.data.models.SavedLoyaltyData
import errors.nointernet.NoInternetFragmentArgs
import errors.nointernet.NoInternetFragmentBase
import javax.inject.Inject
import app.cart5.AppPreferences

class NoInternetFragment : NoInternetFragmentBase() {

    @Inject
    lateinit var configManager: RegionConfig

    @Inject
    lateinit var appPreferences: AppPreferences

    private val viewModel: NoInternetFragmentArgs by QueryLinkNavigator(NoInternetFragmentArgs::class) {
        requireArguments()
    }

    /**
     * Read once on first access, so a loyalty card saved or removed while this screen is shown
     * does not change the reload button.
     */
    private val savedLoyaltyData: SavedLoyaltyData? by lazy {
        appPreferences.getSavedLoyaltyDataOrNull()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back on this screen closes the whole activity rather than returning to the screen that
        // failed for lack of connection.
        addBackPressedCallback(requireActivity().onBackPressedDispatcher, viewLifecycleOwner, true) {
            requireActivity().finish()
        }
    }

    @Composable
    override fun handleNavigation() {
        NoInternetContent(
            showRetryButton = viewModel.showRetry,
            showLoyaltyReloadButton = savedLoyaltyData != null && configManager.isMultiCountryLanguage(),
            onRetryButtonClicked = rememberOnClick { findNavController().navigateUp() },
            onReloadLoyaltyCardButtonClicked = rememberOnClick { findNavController().navigateUp() },
        )
    }
}
