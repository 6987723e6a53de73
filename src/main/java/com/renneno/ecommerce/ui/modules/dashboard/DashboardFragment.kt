/*
 * Runs the main dashboard screen. Two Compose views draw a top bar and a row of category tabs, and
 * a ViewPager2 shows one page per category kind, following the view model's selected-tab pair.
 * Results from other screens arrive as fragment results under string keys and go to the view
 * model. View-model events in turn drive snackbars, the card dialog and navigation to the
 * push-agreement screen. onViewCreated registers every observer and listener first, then requests
 * location and checks for pending dialogs last.
 */
package com.renneno.ecommerce.ui.modules.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import com.google.android.material.snackbar.Snackbar
import app.core.LocationTracker
import androidx.compose.ui.res.stringResource as tabTitle
import app.mapping.DashboardKindLabels
import app.navigation.navigateSafe
import app.navigation4.ActionDashboardToPushAgreement
import app.navigation4.CategoryPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.navigation4.HiltDashboardFragment
import delegates.lifecycleReleaser
import javax.inject.Inject
import kotlinx.coroutines.launch
import tabs.DashboardTabs
import tabs.DashboardTabsColors
import theme.AppColors

@AndroidEntryPoint
class DashboardFragment : HiltDashboardFragment() {

    override val viewModel: DashboardViewModel by viewModels()

    /**
     * Each snackbar is kept so that a later event of the same kind can dismiss the one still on
     * screen before a new one replaces it.
     */
    private var dashboardSnackbar: Snackbar? by lifecycleReleaser()
    private var guestSnackbar: Snackbar? by lifecycleReleaser()
    private var referralSnackbar: Snackbar? by lifecycleReleaser()

    @Inject
    lateinit var appLocationManager: LocationTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is read only inside also, after super.onCreateView has returned the inflated
        // view.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            with(binding.composeView) {
                // Ties each composition to the view's lifecycle, so the Compose content is
                // disposed when the fragment's view is destroyed, even if the fragment itself
                // stays on the back stack.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    DashboardTopBar(
                        viewModel::navigateToTaxonomy,
                        viewModel::navigateToWishList,
                        viewModel::navigateToAccount,
                    )
                }
            }
            with(binding.headerCompose) {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    val categories by viewModel.categories.observeAsState(emptyList())
                    // wishListCountState serves as the tab selection: its first component is the
                    // selected position. Before any value arrives, null is passed as the selected
                    // index.
                    val selectedTab by viewModel.wishListCountState.observeAsState()
                    DashboardTabs(
                        categories.map { category -> tabTitle(DashboardKindLabels.getKindLabelRes(category.kind)) },
                        selectedTab?.first,
                        viewModel::updateSelectedTab,
                        Modifier.background(AppColors.background).padding(16.dp),
                        DashboardTabsColors(
                            AppColors.textPrimary,
                            AppColors.textSecondary.copy(alpha = 0.5f),
                            Color(0xFF2B2C30),
                            AppColors.accent,
                        ),
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops the flag from this fragment's arguments, so a view recreated from the same bundle
        // no longer finds it.
        arguments?.remove("isFromLogin")

        with(binding) {
            // Without a lifecycle owner, LiveData used in the layout's binding expressions would
            // not update.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        // One page per dashboard; swiping is off, so pages change only through setCurrentItem below.
        viewModel.categories.distinctUntilChanged().observe(viewLifecycleOwner) { categories ->
            binding.pager.adapter = CategoryPagerAdapter(0, this).apply { items = categories.map { it.kind } }
            binding.pager.isUserInputEnabled = false
        }
        // The pair gives the target page and whether to animate the scroll. This is the only path
        // that changes pages.
        viewModel.wishListCountState.observe(viewLifecycleOwner) { (position, smooth) -> binding.pager.setCurrentItem(position, smooth) }

        setFragmentResultListener("size_chooser_selected") { _, args ->
            viewModel.onSelectSizeClick(args)
        }

        setFragmentResultListener("announcement_skipped") { _, bundle ->
            val copy = bundle.getBoolean(ARG_COPY_NOTIFICATION_NOT_ACCEPTED)
            viewModel.announcementSkipped(copy)
        }

        // Passes null to the view model when no store parcel is present.
        setFragmentResultListener("added_visited_store_to_fav_list") { _, bundle ->
            viewModel.addVisitedStoreToFavList(bundle.getParcelable(ARG_FOURFSTORE))
        }

        // The store is read from the bundle under the result key itself, not under a separate
        // argument key.
        setFragmentResultListener("store_nearby_confirmed") { key, bundle ->
            viewModel.addStoreAsNearbyFavourite(
                BundleCompat.getSerializable(bundle, key, RenneNoStore::class.java)
            )
        }

        // Only id and wmsId are carried from the UI model into RenneNoStore; a missing parcel passes
        // null on.
        setFragmentResultListener("rma_store_search_result") { key, bundle ->
            viewModel.addStoreAsNearbyFavourite(
                BundleCompat.getParcelable(
                    bundle,
                    key,
                    RennenoStoreUiModel::class.java
                )?.run {
                    RenneNoStore(id, wmsId)
                }
            )
        }

        // A missing key reads as false, so an empty result counts as not accepted and not
        // suppressed.
        setFragmentResultListener("push_agreement_result") { _, bundle ->
            viewModel.notificationsPermissionDismissed(
                accepted = bundle.getBoolean(RESULT_PUSH_AGREEMENT_ACCEPTED),
                dontShowAgain = bundle.getBoolean(RESULT_PUSH_AGREEMENT_DONT_SHOW_AGAIN),
            )
        }

        // Every login event leads to either the card dialog or the push-agreement screen.
        viewModel.loginEvent.observe(viewLifecycleOwner) { showNotificationSetupDialogOrGrantPermission() }

        viewModel.cardEvent.observe(viewLifecycleOwner) { cardEvent ->
            when (cardEvent) {
                is CardEvent.EmailSubmitted -> {
                    // Only EmailSubmitted is handled; the email and progress-bar flag are passed
                    // straight back to the view model.
                    viewModel.sendEmailToMambu(
                        email = cardEvent.email,
                        showProgressBar = cardEvent.showProgressBar,
                    )
                }
            }
        }

        // Each pending-dialog case dismisses its own earlier snackbar first; the main snackbar is
        // not stored, so nothing dismisses it later.
        viewModel.pendingDialogsEvent.observe(viewLifecycleOwner) { e ->
            when (e) {
                is PendingDialogsEvent.ShowCardDialog -> {
                    // Clears both stored snackbars before the card dialog, which appears only if
                    // the login-success argument is still set.
                    guestSnackbar?.dismiss()
                    referralSnackbar?.dismiss()
                    showCardDialogIfLoginSuccess()
                }

                is PendingDialogsEvent.ShowMainSnackbar -> {
                    show(view, getString(e.resId), Snackbar.LENGTH_LONG)
                    // Main and guest snackbars hand control back through showEvents; referral and
                    // card cases do not.
                    viewModel.showEvents()
                }

                is PendingDialogsEvent.ShowReferralSnackbar -> {
                    referralSnackbar?.dismiss()
                    referralSnackbar = show(view, getString(e.resId), action = {
                        findNavController().navigate(
                            R.id.global_to_dashboard_referral,
                            bundleOf("isFromLogin" to true)
                        )
                    })
                }

                is PendingDialogsEvent.ShowGuestSnackbar -> {
                    guestSnackbar?.dismiss()
                    guestSnackbar = show(view, getString(e.resId), action = viewModel::navigateToLogin)
                    viewModel.showEvents()
                }

                else -> {}
            }
        }

        // The empty observer keeps showEvents observed for the view's lifetime; its values are
        // ignored.
        viewModel.showEvents.observe(viewLifecycleOwner) {}

        viewModel.snackbarEvent.observe(viewLifecycleOwner) { snackbarState ->
            if (isVisible) {
                dashboardSnackbar?.dismiss()
                dashboardSnackbar = show(
                    view = view,
                    message = getString(snackbarState.message),
                    duration = snackbarState.duration,
                    action = if (snackbarState.showLogin != 0) viewModel::navigateToAccount else null
                )
            } else {
                viewModel.showSnackBar(getString(snackbarState.message))
            }
            // The in-app message handler is dismissed in both branches.
            viewModel.inAppMessageHandler.dismiss()
        }

        // The location result is ignored; only the request itself is made.
        appLocationManager.requestLocation(onLocationResult = { })
        // Called last, so that events it triggers find their observers already registered.
        viewModel.checkAndShowPendingDialogs()
    }

    private fun showNotificationSetupDialogOrGrantPermission() {
        // The coroutine is tied to the fragment's lifecycle rather than the view's.
        lifecycleScope.launch {
            with(viewModel) {
                if (isPushScreenVisible()) {
                    showOnlyCardDialog()
                } else {
                    ActionDashboardToPushAgreement().also {
                        // An action whose id is 0 is skipped, so no navigation happens.
                        if (it.actionId == 0) return@launch
                        findNavController().navigateSafe(it)
                    }
                }
            }
        }
    }

    /**
     * Example: arguments holding the login-success key as true make the first ShowCardDialog show
     * the success snackbar and the card dialog. The key is then removed, so a second event does
     * nothing. requireArguments throws if the fragment has no arguments.
     */
    private fun showCardDialogIfLoginSuccess() = viewModel.run {
        requireArguments().apply {
            if (containsKey(ARG_IS_LOGIN_SUCCESS) && getBoolean(ARG_IS_LOGIN_SUCCESS)) {
                remove(ARG_IS_LOGIN_SUCCESS)
                showMainSnackbar(R.string.dashboard_login_success)
                showCardDialog()
            }
        }
    }
}
