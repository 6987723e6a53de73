/*
 * Hosts the Portimao info screen and wires it to a fragment-scoped view model and an injected
 * player helper. It also passes navigation callbacks: back, a jump to the scanner in check-in
 * mode, and reloading data on retry.
 */
package com.renneno.ecommerce.ui.modules.account.portimao.info

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import infoscreen.BasePortimaoInfoFragment
import javax.inject.Inject
import app.core.PlayerFactory as ExoPlayerHelper
import shared.PortimaoInfoScreen

class PortimaoInfoFragment : BasePortimaoInfoFragment() {

    @Inject
    lateinit var exoPlayerHelper: ExoPlayerHelper

    val viewModel: PortimaoInfoViewModel by viewModels()

    /**
     * Gives the base fragment the same view model instance the screen uses.
     */
    override fun provideViewModel(): BaseViewModel = viewModel

    @Composable
    override fun Content() {
        PortimaoInfoScreen(
            viewModel = viewModel,
            exoPlayerHelper = exoPlayerHelper,
            onScreenInteraction = ::navigateBack,
            onGoToCheckIn = { navigate(AppNavDirections.appToScannerAction(ScannerScreenData.PORTIMAO_CHECK_IN)) },
            onRetry = viewModel::loadData,
        )
    }

}
