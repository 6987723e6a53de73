/*
 * Applies a navigation destination's argument flags to the main activity's screen furniture each
 * time the destination changes. Missing arguments fall back to defaults, and the keyboard is
 * hidden on every change. For non-dialog destinations it shows or hides the bottom menu and its
 * indicator, runs each pending deep link at most once using flags kept on the activity, and posts
 * toolbar and startup work to run later on the UI thread. Arriving with isFromLogin also refreshes
 * the wishlist and cart counts, calls redirectToChat and logs the login.
 */
package app.navigation6

import android.os.Bundle
import android.view.View
import com.renneno.ecommerce.ui.modules.main.MainActivity
import app.ui.lambda.NavBackStackEntry
import app.ui.lambda.NavController
import pl.com.renneno.ecommerce.R
import app.util2.DimensionUtils

class DestinationChangedListener(private val activity: MainActivity) {

    fun onDestinationChanged(
        controller: NavController,
        destination: NavBackStackEntry,
        arguments: Bundle?,
    ) = with(activity) {
        // Both fallbacks agree, so a null bundle and a missing key give the same result: no nav
        // bar, toolbar shown, no elevation, not a dialog.
        val showNavBar = arguments?.getBoolean("showNavBar", false) ?: false
        val showToolbar = arguments?.getBoolean("showToolbar", true) ?: true
        val elevatedToolbar = arguments?.getBoolean("elevatedToolbar", false) ?: false
        val elevatedShadowToolbar = arguments?.getBoolean("elevatedShadowToolbar", false) ?: false
        val isDialog = arguments?.getBoolean("isDialog", false) ?: false
        val isFromLogin = arguments?.getBoolean("isFromLogin", false) ?: false
        val toolbarTitle = arguments?.getString("title")
        // Destinations listed in ConfigManager.topLevelDestinations get colorBackground and all
        // others main_white; the colour only reaches the toolbar updater.
        val bgColorResId =
            if (ConfigManager.topLevelDestinations.contains(destination.destinationInfo.id)) {
                R.color.colorBackground
            } else {
                R.color.main_white
            }

        DimensionUtils.hideKeyboard(activity)

        // A dialog destination leaves the bottom menu, toolbar, deep links and startup task as
        // they were, so the screen underneath keeps its state.
        if (!isDialog) {
            binding.mainNavMenu.setVisibility(if (showNavBar) View.VISIBLE else View.GONE)
            binding.mainNavIndicator.setVisibility(if (showNavBar) View.VISIBLE else View.GONE)
            // handle the launch intent's deep link once, when the dashboard is reached
            if (destination.destinationInfo.id == R.id.dashboard_fragment &&
                !isDialogDeepLinkHandled
            ) {
                handleDeepLink(intent)
                // The flag is set after handling, so later returns to the dashboard do not replay
                // the launch intent.
                isDialogDeepLinkHandled = true
            }
            // handle the pending language deep link once, on any destination but the splash screen
            if (destination.destinationInfo.id != R.id.splash_fragment &&
                !isDifferentLangDeepLinkHandled
            ) {
                handleLanguageDeepLink(lastIntent)
                // Set after the first non-splash destination, so the language link from lastIntent
                // runs once and never on the splash screen.
                isDifferentLangDeepLinkHandled = true
            }
            with(binding) {
                mainNavMenu.setVisibility(if (showNavBar) View.VISIBLE else View.GONE)
                mainNavIndicator.setVisibility(if (showNavBar) View.VISIBLE else View.GONE)
                // The toolbar update is queued on the toolbar view rather than run now, so it
                // applies after the current change finishes.
                toolbar.root.post(
                    ToolbarStateUpdater(
                        this,
                        toolbarTitle,
                        destination,
                        elevatedToolbar,
                        elevatedShadowToolbar,
                        activity,
                        bgColorResId,
                        showToolbar
                    )
                )
            }
            binding.root.post(MainStartupTask(activity, destination))
            // Only destinations reached with isFromLogin true trigger these four calls, in this
            // order, on the activity's view model.
            if (isFromLogin) {
                with(viewModel) {
                    loadWishListProductsCount()
                    createCartAndLoadItemsCount()
                    priledexHelper.redirectToChat()
                    analytics.logUserLogin()
                }
            }
        }
    }
}
