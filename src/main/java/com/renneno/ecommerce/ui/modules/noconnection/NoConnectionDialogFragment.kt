/*
 * Shows a full-screen Compose dialog telling the user the connection is missing, drawn through the
 * base fragment's Content hook. The navigation argument sets the offline state. A saved loyalty
 * card button appears only when the injected state holds saved data and the injected config allows
 * it. The screen's close action dismisses the dialog, while system back finishes the whole
 * activity. Both injected fields must be set before Content or onViewCreated runs.
 */
package com.renneno.ecommerce.ui.modules.noconnection

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.data.models.SavedLoyaltyData
import app.util.NoInternetContent as NoConnectionScreen
import helpers.rememberClickHandler as rememberAction
import app.core.RegionConfig as ConfigManager
import javax.inject.Inject
import loyalty.LoyaltyMilitaryState
import noconnection.BaseComposeDialogFragment
import noconnection.NoConnectionDialogFragmentArgs
import pl.com.renneno.ecommerce.R

class NoConnectionDialogFragment : BaseComposeDialogFragment() {
    @Inject
    lateinit var viewModel: LoyaltyMilitaryState

    @Inject
    lateinit var configManager: ConfigManager

    private val args by navArgs<NoConnectionDialogFragmentArgs>()

    /**
     * Read once on first access and then cached, so later changes in the view model are not picked
     * up.
     */
    private val savedLoyaltyData: SavedLoyaltyData? by lazy { viewModel.savedLoyaltyData }

    @Composable
    override fun Content() {
        val isOffline = args.isOffline
        // The saved loyalty card is offered only when one is stored and the config enables it
        val showLoyaltyCard = savedLoyaltyData != null && configManager.isMultiCountryLanguage()

        NoConnectionScreen(
            isOffline,
            showLoyaltyCard,
            rememberAction { dismiss() },
            rememberAction { viewModel.openSavedLoyaltyCard() },
        )
    }

    /**
     * Must be a ComponentDialog, because onViewCreated casts the dialog to reach its back-press
     * dispatcher.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ComponentDialog(requireContext(), R.style.AppTheme_FullScreenDialog)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireDialog() as ComponentDialog) {
            // Enabled from the start and tied to this fragment's lifecycle, so back closes the
            // activity instead of just the dialog.
            onBackPressedDispatcher.addCallback(this@NoConnectionDialogFragment, true) {
                requireActivity().finish()
            }
        }
    }
}
