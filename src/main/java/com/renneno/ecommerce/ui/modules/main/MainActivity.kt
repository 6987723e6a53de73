/*
 * Hosts the navigation graph under a bottom navigation bar and turns incoming view intents into
 * navigation. In onCreate the launch intent is rewritten by processDeepLinkIntent before the
 * layout is set, while lastIntent keeps the raw one. The destination listener then handles the
 * rewritten intent's newsletter link on the dashboard, and the raw intent's language link once
 * past the splash, each once, guarded by two savedState flags. onNewIntent sends later links
 * either to the language dialog or to handleDeepLink plus NavController.handleDeepLink.
 * Lifecycle-bound flows drive the cart badge, offline banner and easter-egg overlay, and
 * syncBottomNavigationMenu derives the checked tab from the back stack.
 */
package com.renneno.ecommerce.ui.modules.main

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.appsflyer.AppsFlyerLib
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.util.NetworkConnectivityManager
import com.renneno.ecommerce.util.JallaVoHelper
import com.renneno.ecommerce.util.ServicesHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import core.AppInfo
import app.navigation6.AppsFlyerDeepLinkHandler as DeepLinkHandler
import app.core.AppsFlyerManager
import app.core.DeeplinkResolver
import app.core.FragmentLifecycleLogger
import app.databinding.BottomNavBinding
import deeplink.buildDeepLinkUrl
import deeplink.parseDeepLinkUri
import easteregg.EasterEggPopup
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.navigation6.BaseMainActivity
import main.easterEggDestinationIds
import app.navigation7.ActionDeeplinkLanguageDialog
import app.navigation7.ActionToNewsletterConfirmedDialog
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences as PreferencesRepository
import timber.log.Timber
import ui.savedState
import ui.showComposeOverlay

class MainActivity : BaseMainActivity() {

    /**
     * Inflated in onCreate; any access before setContentView runs throws, because the property is
     * lateinit.
     */
    lateinit var binding: BottomNavBinding

    /**
     * Taken from the NavHostFragment in the layout, so it exists only after setContentView.
     */
    lateinit var navController: NavController

    @Inject
    lateinit var servicesHelper: ServicesHelper

    @Inject
    lateinit var jallaVo: JallaVoHelper

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var networkConnectivityManager: NetworkConnectivityManager

    @Inject
    lateinit var deeplinkProcessor: DeeplinkResolver

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var appsFlyer: AppsFlyerLib

    @Inject
    lateinit var fragmentLifecycleLogger: FragmentLifecycleLogger

    @Inject
    lateinit var appsFlyerHelper: AppsFlyerManager

    /**
     * The intent as delivered, before any rewriting: processDeepLinkIntent may drop the data and
     * action of a link in another language, and handleLanguageDeepLink needs that original host.
     */
    var lastIntent: Intent? = null

    val viewModel: MainViewModel by viewModels()

    /**
     * Starts false and becomes true the first time the dashboard is reached, so the launch
     * intent's newsletter link is handled at most once.
     */
    private var isDialogDeepLinkHandled by savedState { false }

    /**
     * Starts false and becomes true on the first non-splash destination, so the launch link's
     * language dialog is offered at most once.
     */
    private var isDifferentLangDeepLinkHandled by savedState { false }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that views inflated afterwards use this theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Logged from the raw data, before any rewriting changes it.
        analytics.logDeepLinkCampaign(intent.data)

        lastIntent = intent
        // Replaced before setContentView because the NavController reads the activity's intent
        // when its graph is set, so it navigates from the rewritten link rather than the raw one.
        intent = processDeepLinkIntent(intent)

        // Links resolved by the AppsFlyer SDK after launch arrive here, not through an intent, and
        // go straight to the handler.
        appsFlyer.subscribeForDeepLink { deepLinkResult ->
            deepLinkHandler.onDeepLinking(deepLinkResult)
        }
        // Registered as recursive, so fragments nested inside the NavHostFragment are reported
        // too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleLogger, true)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // Assigned before the listener is added: the listener runs at once for the current destination and reads it.
        navController =
            binding.fragmentContainer.getFragment<NavHostFragment>().navController
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            syncBottomNavigationMenu()
            // Not on dialogs (as the other version's DestinationChangedListener): the launch intent's link once the
            // dashboard is reached, and a link of another language once past the splash
            if (arguments?.getBoolean("isDialog", false) != true) {
                // Example: a cold start with a newsletter confirm link goes splash, then
                // dashboard; only then does handleDeepLink open the confirmed dialog on top. For a
                // link in another language, the rewritten intent has no action, so handleDeepLink
                // ignores it.
                if (destination.id == R.id.dashboard_fragment && !isDialogDeepLinkHandled) {
                    handleDeepLink(intent)
                    isDialogDeepLinkHandled = true
                }
                // Uses lastIntent, because the rewritten intent may have lost the host that
                // identifies the language.
                if (destination.id != R.id.splash_fragment && !isDifferentLangDeepLinkHandled) {
                    handleLanguageDeepLink(lastIntent)
                    isDifferentLangDeepLinkHandled = true
                }
            }
        }

        // Returning false leaves the tapped item unselected; this happens when its destination is
        // already showing or its view is disabled. The !! throws if the item has no view.
        binding.bottomNavView.setOnItemSelectedListener {
            if (navController.currentDestination?.id == destinationIdOf(it.itemId) ||
                !binding.bottomNavView.findViewById<View>(it.itemId)!!.isEnabled
            ) {
                return@setOnItemSelectedListener false
            }

            // True when the current screen is one of the five top-level destinations.
            val isDeeplink = navController.currentDestination?.id == R.id.dashboard_fragment ||
                navController.currentDestination?.id == R.id.taxonomy_fragment ||
                navController.currentDestination?.id == R.id.renneno_events_fragment ||
                navController.currentDestination?.id == R.id.cart_fragment ||
                navController.currentDestination?.id == R.id.account_fragment

            val action = when (it.itemId) {
                R.id.action_global_to_dashboard -> R.id.dashboard_fragment
                R.id.action_global_to_taxonomy -> R.id.taxonomy_fragment
                R.id.action_global_to_renneno_events -> R.id.renneno_events_fragment
                R.id.action_global_to_cart -> R.id.cart_fragment
                R.id.action_global_to_account -> R.id.account_fragment
                else -> it.itemId
            }

            // From a top-level screen this navigates to the mapped destination id; the clickable
            // check below may then also navigate by the item id.
            if (isDeeplink) {
                navController.navigate(action)
            }

            if (binding.bottomNavView.findViewById<View>(it.itemId)!!.isClickable) {
                navController.navigate(it.itemId)
            }

            // Returning true marks the tapped item as selected.
            true
        }

        KeyboardVisibilityEvent.setEventListener(
            this,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    // The bar is hidden while the soft keyboard is open and shown again when it
                    // closes.
                    binding.bottomNavView.isVisible = !isOpen
                }
            },
        )

        // Collected only while the activity is at least STARTED. At zero the badge is hidden, but
        // its number is still set.
        lifecycleScope.launch {
            viewModel.cartItemsCountFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { count ->
                    binding.bottomNavView.getOrCreateBadge(R.id.action_global_to_cart).apply {
                        number = count
                        isVisible = count > 0
                    }
                }
        }

        viewModel.commands.observe(this) { command ->
            navController.navigate(command)
        }
        viewModel.texts.observe(this) { text ->
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        }

        // Each emitted code becomes the activity title.
        lifecycleScope.launch {
            viewModel.easterEggCode
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { toolbarTitle ->
                    title = toolbarTitle
                }
        }

        // Registered on the NavHostFragment's child manager because the fragments that set this
        // result live there.
        binding.fragmentContainer.getFragment<NavHostFragment>().childFragmentManager.setFragmentResultListener(
            "nps_survey_request",
            this,
        ) { requestKey, result ->
            deepLinkHandler.onFragmentResult(requestKey, result)
        }

        // Collection runs only while RESUMED, so the banner catches up with the current state on
        // every resume.
        lifecycleScope.launch {
            networkConnectivityManager.isOnlineFlow()
                .flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.RESUMED,
                )
                .collect { isConnected ->
                    handleConnectionState(isConnected)
                }
        }

        // combine waits for one value from each flow and then re-emits on every change of either.
        // Off the listed destinations it yields null, which is dropped, so each new emission on an
        // eligible destination shows the overlay again.
        viewModel.easterEggFlow.combine(
            navController.currentBackStackEntryFlow,
        ) { item, destination ->
            if (destination.destination.id in easterEggDestinationIds) {
                item
            } else {
                null
            }
        }.filterNotNull()
            .onEach {
                showComposeOverlay(binding.fragmentContainer, 0) {
                    EasterEggPopup(it, this@MainActivity)
                }
            }.launchIn(lifecycleScope)

        // Notification clicks are handled on first creation only; after recreation, the restored
        // back stack just needs the tab re-synced.
        if (savedInstanceState == null) {
            jallaVo.handleNotificationClick(intent)
        } else {
            syncBottomNavigationMenu()
        }
        viewModel.onInit()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only links with this host replace getIntent(); for any other host, getIntent() keeps
        // returning the earlier intent.
        if (intent.data?.host == getString(R.string.deeplink_hostname_onelink)) {
            setIntent(intent)
        }

        logIntentSafely(intent)

        lastIntent = intent

        analytics.logDeepLinkCampaign(intent.data)

        // The check returns Boolean?, so an unknown host or language (null) takes the ordinary
        // deep-link path.
        if (isDifferentLanguageDeepLink(intent) == true) {
            handleLanguageDeepLink(intent)
        } else {
            // handleDeepLink reads the raw path, for example a newsletter confirm link, while the
            // NavController gets the rewritten intent.
            handleDeepLink(intent)
            navController.handleDeepLink(processDeepLinkIntent(intent))
        }

        jallaVo.handleNotificationClick(intent)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the dialog reappears each time the app returns while Play
        // services are unavailable.
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(servicesHelper.context) == ConnectionResult.SUCCESS
        ) {
            return
        } else {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.services_error_dialog_title)
                .setMessage(R.string.services_error_dialog_content)
                .setPositiveButton("OK") { _, _ ->
                }
                .setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finish()
                    }
                    // Every key is consumed; Back also closes the activity, while OK only
                    // dismisses the dialog.
                    true
                }
                .show()
        }
    }

    /**
     * The second step is posted to the view's queue, so it runs on a later main-thread pass.
     * Online, the loading bar shows first and then both it and the banner are hidden; offline, the
     * bar is hidden at once and the banner shown afterwards.
     */
    private fun handleConnectionState(
        isConnectedNow: Boolean,
    ) {
        if (isConnectedNow) {
            binding.offlineBanner.loadingBar.isVisible = true
            binding.offlineBanner.root.post {
                binding.offlineBanner.loadingBar.isVisible = false
                binding.offlineBanner.root.isVisible = false
            }
        } else {
            binding.offlineBanner.loadingBar.isVisible = false
            binding.offlineBanner.root.post {
                binding.offlineBanner.root.isVisible = true
            }
        }
    }

    private fun handleDeepLink(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW) {
            val data = intent.data
            // Drops everything up to the first slash, so "/newsletter/..." becomes
            // "newsletter/...". A link without a path ends here.
            val path = data?.path?.substringAfter("/") ?: return

            val deepLinkValue = data.getQueryParameter("deep_link_value")
            // Links carrying deep_link_value are only logged here; processDeepLinkIntent turns
            // them into navigation.
            if (!deepLinkValue.isNullOrBlank()) {
                val decodedValue = URLDecoder.decode(deepLinkValue, StandardCharsets.UTF_8.toString())
                Timber.d("Deeplink: $decodedValue")
                return
            }

            if (path.startsWith("newsletter/subscriber/confirm/id/")) {
                // Example: "newsletter/subscriber/confirm/id/42/code/ab7/" yields id "42" and code
                // "ab7". Without the slash after the code there is no match, and nothing happens.
                val regex = "id/(.*?)/code/(.*?)/".toRegex()
                val matchResult = regex.find(path)
                if (matchResult != null) {
                    val id = matchResult.groupValues[1]
                    val code = matchResult.groupValues[2]

                    // Pops deep link dialog if its id matches newsletterConfirmRequest
                    if (navController.currentDestination?.id == R.id.newsletter_confirm_request_dialog) {
                        // Replaces the request dialog instead of stacking the confirmed dialog on
                        // top of it.
                        navController.popBackStack()
                    }

                    // Navigate to newsletterConfirmedDialog
                    navController.navigate(
                        ActionToNewsletterConfirmedDialog(
                            code,
                            id,
                        ),
                    )
                    return
                }
            }
        }
    }

    private fun logIntentSafely(intent: Intent) {
        // Extras are logged as a key-to-value map; an intent with no extras logs "null".
        val extras = intent.extras?.keySet()?.associateWith { intent.extras?.get(it) }
        Timber.i("On new intent: (Data ${intent.data}), (Extras $extras)")
    }

    /**
     * Checks deep link if is different language than selected in settings
     */
    private fun isDifferentLanguageDeepLink(intent: Intent?): Boolean? {
        // Three results: true or false when both the link's country and the current language are
        // known, null when there is no host, the host matches no country's urlId (compared
        // ignoring case), or the stored language matches no country.
        intent?.data?.host?.let { url ->
            val deeplinkLanguage =
                appInfo.countries.firstOrNull { url.equals(getString(it.urlId), ignoreCase = true) }
                    ?: return null
            val currentLanguage = appInfo.countries.firstOrNull {
                it.code == preferencesRepository.getAppLanguage()
            } ?: return null

            if (deeplinkLanguage != currentLanguage) {
                return true
            } else {
                return false
            }
        }

        return null
    }

    /**
     * If deep link is redirecting to another language, app will show appropriate dialog
     */
    private fun handleLanguageDeepLink(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW) {
            // Skipped while the language dialog is already showing, so repeated links do not stack
            // dialogs.
            if (navController.currentDestination?.id != R.id.deeplink_language_dialog) {
                intent.data?.host?.let { url ->
                    val newLanguage =
                        appInfo.countries.firstOrNull {
                            url.equals(getString(it.urlId), ignoreCase = true)
                        } ?: return
                    val currentLanguage = appInfo.countries.firstOrNull {
                        it.code == preferencesRepository.getAppLanguage()
                    } ?: return

                    if (newLanguage != currentLanguage) {
                        // The dialog receives the code of the country whose urlId matched the
                        // link's host.
                        navController.navigate(ActionDeeplinkLanguageDialog(newLanguage.code))
                    }
                }
            }
        }
    }

    /**
     * Rebuilds a view intent: from its [DEEP_LINK_VALUE] query parameter, without data for a
     * deep link in another language, or through the deeplink processor otherwise
     */
    private fun processDeepLinkIntent(currentIntent: Intent?): Intent? {
        // Anything that is not a view intent passes through unchanged, including null.
        if (currentIntent == null || currentIntent.action != Intent.ACTION_VIEW) {
            return currentIntent
        }
        val data = currentIntent.data
        val deepLinkValue = data?.getQueryParameter(DEEP_LINK_VALUE)
        // Clearing data and action stops both the NavController and handleDeepLink from acting on
        // it; the language dialog is driven from lastIntent instead.
        if (deepLinkValue.isNullOrBlank() && isDifferentLanguageDeepLink(currentIntent) == true) {
            return currentIntent.cloneFilter().apply {
                this.data = null
                action = null
            }
        }
        if (!deepLinkValue.isNullOrBlank()) {
            // Example: "%2Fproduct%2F12" decodes to "/product/12", and the part after the first
            // slash, "product/12", is built into the new data. If buildDeepLinkUrl gives null, the
            // new intent has no data.
            val decodedValue =
                URLDecoder.decode(deepLinkValue, StandardCharsets.UTF_8.toString())
            // cloneFilter copies only action, data, type, component and categories, so extras are
            // not carried over.
            val newIntent = currentIntent.cloneFilter()
            newIntent.data = buildDeepLinkUrl(decodedValue.substringAfter("/"))
                ?.let { parseDeepLinkUri(it) }

            return newIntent
        }
        Timber.i("Handle FCM deep link: ${data?.path}")
        // Used when there is no deep_link_value and the link is not in another language; a null
        // result keeps the original intent.
        val newUri = data?.let { deeplinkProcessor.resolveDeeplink(it) }
        if (newUri != null) {
            Timber.d("New URI: $newUri")
            return currentIntent.cloneFilter().apply {
                this.data = newUri
            }
        }
        return currentIntent
    }

    /** What the activity does when the destination changes (MainStartupTask posts it): the menu follows the back stack. */
    fun handleDestinationChanged() = syncBottomNavigationMenu()

    /**
     * Called from the destination listener, after recreation, and through
     * handleDestinationChanged.
     */
    fun syncBottomNavigationMenu() {
        /**
         * Destinations outside the bottom navigation, mapped to the index of their menu item
         */
        val bottomNavActionsToIdsMap = mapOf(
            R.id.product_listing_fragment to 1,
            R.id.order_list_fragment to 4,
        )

        val menu = binding.bottomNavView.menu
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            // getBackStackEntry throws when the destination is not on the back stack; runCatching
            // turns that into a failure, and that item is left unchanged.
            kotlin.runCatching {
                val menuItemId = menuItem.itemId
                val actionId = when (menuItemId) {
                    R.id.action_global_to_dashboard -> R.id.dashboard_fragment
                    R.id.action_global_to_taxonomy -> R.id.taxonomy_fragment
                    R.id.action_global_to_renneno_events -> R.id.renneno_events_fragment
                    R.id.action_global_to_cart -> R.id.cart_fragment
                    R.id.action_global_to_account -> R.id.account_fragment
                    else -> menuItem.itemId
                }
                navController.getBackStackEntry(actionId)
            }.onSuccess { menuItemDestination ->
                if (menuItemDestination != null) {
                    // Items are visited in menu order, so a later match is applied after an
                    // earlier one.
                    menuItem.isChecked = true
                    binding.bottomNavIndicator.selectItem(i, true)
                }
            }
        }

        bottomNavActionsToIdsMap.forEach { (destinationId, menuItemIndex) ->
            if (navController.currentDestination?.id == destinationId) {
                binding.bottomNavView.menu.getItem(menuItemIndex).isChecked = true
                binding.bottomNavIndicator.selectItem(menuItemIndex, true)
            }
        }
    }

    /** Maps a bottom-navigation item id to the id of the destination it opens. */
    private fun destinationIdOf(itemId: Int): Int = when (itemId) {
        R.id.action_global_to_dashboard -> R.id.dashboard_fragment
        R.id.action_global_to_taxonomy -> R.id.taxonomy_fragment
        R.id.action_global_to_renneno_events -> R.id.renneno_events_fragment
        R.id.action_global_to_cart -> R.id.cart_fragment
        R.id.action_global_to_account -> R.id.account_fragment
        else -> itemId
    }

    companion object {
        /**
         * Also appears as a literal in handleDeepLink, so the two must stay in step.
         */
        private const val DEEP_LINK_VALUE = "deep_link_value"
    }
}
