/*
 * Hosts the RMA history selector Compose screen and maps its callbacks to navigation: the RMA
 * history list, the PayU history list, or back up. Once the view exists, it checks the current
 * culture code from ConfigManager and redirects to the feature-not-available destination for any
 * code other than "pl".
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.selector

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

import core.ConfigManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import screens.RmaHistorySelectorScreen

import ui.BaseComposeFragment
import ui.FeatureNotAvailableDirections

import app.navigation.navigateSafe

@AndroidEntryPoint
class RmaHistorySelectorFragment : BaseComposeFragment() {

    @Inject
    lateinit var configManager: ConfigManager

    @Composable
    override fun Content() =
        RmaHistorySelectorScreen(
            openRmaList = {
                findNavController().navigate(RmaHistorySelectorFragmentDirections.actionToRmaHistoryListFragment())
            },
            openHistoryList = {
                findNavController().navigate(
                    RmaHistorySelectorFragmentDirections.actionToPayuHistoryListFragment()
                )
            },
            onBackClick = { findNavController().navigateUp() },
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // takeIf yields null when the code is "pl", so the let block is skipped and the selector
        // stays; a code such as "de" passes takeIf and triggers the redirect.
        configManager.takeIf { it.current.selectedCultureCode !in listOf("pl") }?.let {
            findNavController().navigateSafe(
                FeatureNotAvailableDirections(false),
                navOptions { launchSingleTop = true },
            )
        }
    }
}
