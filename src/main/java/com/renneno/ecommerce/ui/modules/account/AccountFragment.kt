/*
 * Shows the account screen by passing AccountViewModel to the AccountScreen composable and routing
 * fragment lifecycle events into that view model. On creation it reads the path of MainActivity's
 * last intent and may set a flag that asks the screen to scroll to achievable activities. Each
 * resume refreshes the app-update flag in the view model's UI state. Once the view exists, three
 * view model event flows are collected into SnackbarCallback, and results posted under fixed keys
 * through FragmentResultBus go to matching view model handlers.
 */
package com.renneno.ecommerce.ui.modules.account

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import account.nav.AccountHiltFragment
import account.nav.SnackbarCallback
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.util.AppUpdateHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.util.FragmentResultBus

@AndroidEntryPoint
class AccountFragment : AccountHiltFragment() {
    @Composable
    override fun handleNavigation() {
        AccountScreen(viewModel)
    }

    override val viewModel: AccountViewModel by viewModels()

    @Inject
    lateinit var appUpdateHelper: AppUpdateHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val accountViewModel = viewModel
        // The safe cast yields null when the host is not MainActivity, so the null-safe chain
        // leaves deeplinkPath null and the flag is not set.
        val mainActivity = activity as? MainActivity
        val deeplinkPath = mainActivity?.lastIntent?.data?.path
        // Opened through a deep link to the achievable activities section
        if (deeplinkPath?.contains(
                "achievable_activities"
            ) == true && !accountViewModel.stateArguments
        ) {
            accountViewModel.shouldScrollToAchievableActivities = true
        }
    }

    override fun onResume() {
        super.onResume()
        // This launches on every resume, so the update check repeats each time the fragment
        // returns, and the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val accountViewModel = viewModel
            val isAppUpdateAvailable = appUpdateHelper.checkIfUpdateAvailable()
            // update applies the copy atomically, so other state fields written at the same time
            // are kept.
            accountViewModel.uiState.update { s ->
                s.copy(isAppUpdateAvailable = isAppUpdateAvailable)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle collects only while the view is at least STARTED and restarts when it
        // returns, so events are not handled while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reloadEvents.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            ).collect(SnackbarCallback(this@AccountFragment, 0))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sharedEvents.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            ).collect(SnackbarCallback(this@AccountFragment, 2))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingEvents.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            ).collect(SnackbarCallback(this@AccountFragment, 1))
        }


        // Each key calls one view model handler, and only the inbox and jump game results pass
        // their bundle on.
        FragmentResultBus.setResultListener(
            this,
            "avatar_dialog_request_key"
        ) { _, _ -> viewModel.onAvatarDialogResult() }
        FragmentResultBus.setResultListener(this, "coupon_details_result") { _, _ -> viewModel.onCouponUseResult() }
        FragmentResultBus.setResultListener(this, "inbox_fragment_request_key") { _, bundle -> viewModel.onInboxFragmentResult(bundle) }
        FragmentResultBus.setResultListener(this, "country_fragment_request_key") { _, _ -> viewModel.onCountryFragmentResult() }
        FragmentResultBus.setResultListener(this, "loyalty_join_fragment_request_key") { _, _ -> viewModel.onLoyaltyJoinFragmentResult() }
        FragmentResultBus.setResultListener(this, "filters_dashboard_request_key") { _, _ -> viewModel.onFiltersDashboardResult() }
        FragmentResultBus.setResultListener(this, "JumpGameFragment_result_key") { _, bundle -> viewModel.onJumpGameResult(bundle) }
    }
}
