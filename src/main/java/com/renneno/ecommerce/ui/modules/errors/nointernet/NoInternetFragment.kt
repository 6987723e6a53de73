/*
 * Shows a no-internet screen where retry and the card option both pop back to the previous
 * destination, while Back closes the whole activity. The navigation arguments decide whether the
 * generic error shows, and the injected region config and saved preferences decide whether the
 * card option shows.
 */
package com.renneno.ecommerce.ui.modules.errors.nointernet

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.core.RegionConfig
import androidx.activity.addCallback
import androidx.navigation.NavArgsLazy as QueryLinkNavigator
import androidx.lifecycle.compose.dropUnlessResumed as rememberOnClick
import app.util.NoInternetContent
import androidx.navigation.fragment.findNavController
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

    /**
     * Built from requireArguments() on first access, so it must not be read before the fragment
     * has its arguments.
     */
    private val viewModel: NoInternetFragmentArgs by QueryLinkNavigator(NoInternetFragmentArgs::class) {
        requireArguments()
    }

    /**
     * Read from preferences once, on first use, and kept for the fragment's life, so later changes
     * to the saved data are not seen here.
     */
    private val savedLoyaltyData: SavedLoyaltyData? by lazy {
        appPreferences.getSavedLoyaltyData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back finishes the activity instead of returning to the previous screen, and the callback
        // goes away with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            requireActivity().finish()
        }
    }

    @Composable
    override fun renderContent() {
        NoInternetContent(
            showGenericError = viewModel.showRetry,
            showNoConnectionCard = savedLoyaltyData != null && configManager.isMultiCountryLanguage(),
            onRetryClick = rememberOnClick { findNavController().navigateUp() },
            onNoConnectionClick = rememberOnClick { findNavController().navigateUp() },
        )
    }
}
