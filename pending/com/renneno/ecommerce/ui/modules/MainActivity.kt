package com.renneno.ecommerce.ui.modules

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.view.forEachIndexed
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import analytics.Analytics
import base.BaseActivity
import com.appsflyer.AppsFlyerLib
import com.renneno.ecommerce.util.JallaVo
import com.renneno.ecommerce.util.ServicesHelper
import com.github.pwittchen.reactivenetwork.library.rx3.ReactiveNetwork
import core.AppInfo
import core.AppRouter
import core.AppSchedulers
import core.FragmentLifecycleLogger
import dagger.hilt.android.AndroidEntryPoint
import databinding.MainBinding
import directions.LanguageDeepLink
import directions.NewsletterConfirm
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlin.text.Regex
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import pl.com.renneno.ecommerce.R
import preferences.PreferencesRepository
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : BaseActivity() {

    /**
     * Assigned by setContentView in onCreate, and navController is read from it, so nothing may
     * touch either property before that point.
     */
    lateinit var binding: MainBinding

    @Inject
    lateinit var schedulers: AppSchedulers

    @Inject
    lateinit var fragmentLifecycleLogger: FragmentLifecycleLogger

    /**
     * Taken from the NavHostFragment inside binding.navHost; lateinit, so access before onCreate
     * assigns it throws.
     */
    lateinit var navController: NavHostController

    @Inject
    lateinit var servicesHelper: ServicesHelper

    @Inject
    lateinit var jallaVo: JallaVo

    @Inject
    lateinit var appsFlyer: AppsFlyerLib

    @Inject
    lateinit var appRouter: AppRouter

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    lateinit var appInfo: AppInfo

    val viewModel by viewModels<MainViewModel>()

    /**
     * Each onResume replaces it with a new subscription, and onPause disposes it only if it is
     * present and not already disposed.
     */
    var heartBeatObserver: LambdaObserver<*>? = null

    val topLevelFragmentIds = setOf(
        R.id.onboard_fragment,
        R.id.dashboard_fragment,
        R.id.account_fragment,
        R.id.taxonomy_fragment,
        R.id.wish_list_fragment,
        R.id.cart_fragment,
    )

    val hideNavFragmentIds = setOf(
        R.id.agreement_fragment,
        R.id.availability_size_chooser_fragment,
        R.id.cart_new_address_fragment,
        R.id.cart_invoice_address_fragment
    )

    /**
     * Both flags default to false on a first launch, are restored in onCreate and are written in
     * onSaveInstanceState, so they survive activity recreation.
     */
    var isDialogDeepLinkHandled = false
    var isDifferentLangDeepLinkHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            isDialogDeepLinkHandled = it.getBoolean(IS_HANDLED_EXTRA)
            isDifferentLangDeepLinkHandled = it.getBoolean(IS_LANGUAGE_DEEPLINK_HANDLED_EXTRA)
        }
        // Analytics receives the unmodified link data, before resolveDeepLinkIntent rewrites it.
        analytics.setDeepLink(intent.data)
        lastIntent = intent
        // Replacing the activity intent means later reads of intent, including jallaVo.handle
        // below, see the rewritten form.
        intent = resolveDeepLinkIntent(intent)
        appsFlyer.subscribeForDeepLink { }
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleLogger, true)
        // The layout must be inflated before the nav host fragment can be looked up on the next
        // line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        navController = binding.navHost.getFragment<NavHostFragment>().navController
        // Every destination change re-syncs the checked bottom item and the pager page with the
        // new back stack.
        navController.addOnDestinationChangedListener { _, _, _ ->
            updateMenuSelection()
        }

        // Returning true accepts the tap, so the item is shown as selected.
        binding.bottomNav.setOnItemSelectedListener {
            true
        }
        KeyboardVisibilityEvent.setEventListener(this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
            }
        })
        viewModel.heartBeat.observe(this) {
        }
        viewModel.loading.observe(this) {
        }
        viewModel.error.observe(this) {
        }
        viewModel.state.observe(this) {
        }
        viewModel.events.observe(this) {
        }

        binding.navHost.getFragment<NavHostFragment>().childFragmentManager.setFragmentResultListener(
            NPS_SURVEY_REQUEST_KEY,
            this
        ) { _, _ -> }

        // Only a fresh launch hands the intent on; after recreation the intent is not handled
        // again, and only the menu selection is re-synced with the restored back stack.
        if (savedInstanceState == null) {
            jallaVo.handle(intent)
        } else {
            navController.currentDestination
            updateMenuSelection()
        }
        analytics.sendAppOpen()

        // Runs once per activity creation, not on every lifecycle start.
        viewModel.onStart()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only links on the onelink host replace the activity intent; any other new intent leaves
        // the launch intent in place.
        if (intent.data?.host == getString(R.string.deeplink_hostname_onelink)) {
            setIntent(intent)
        }
        // Logs the data and every extra key with its value.
        Timber.e("On new intent: (Data ${intent.data}), (Extras ${intent.extras?.keySet()
            ?.associateWith { intent.extras?.get(it) }})")
        lastIntent = intent
        analytics.setDeepLink(intent.data)
        // The comparison with true is needed because the check returns null when the host or a
        // language cannot be matched, and null takes the else branch.
        if (isDifferentLanguageDeepLink(intent) == true) {
            handleLanguageDeepLink(intent)
        } else {
            handleNewsletterDeepLink(intent)
            // The rewritten intent goes only to the navigation controller and is not stored
            // through setIntent.
            navController.handleDeepLink(resolveDeepLinkIntent(intent))
        }
        // Unlike onCreate, this call receives the incoming intent before any rewriting.
        jallaVo.handle(intent)
    }

    override fun onPause() {
        // Only a RuntimeException whose message names the FragmentNavigator is caught. It is
        // logged with the destination and back stack, a toast is shown outside debug builds, and
        // the activity finishes. Any other exception is rethrown. In the caught case, the
        // heartbeat teardown below still runs.
        try {
            super.onPause()
        } catch (e: RuntimeException) {
            if (e.message?.contains("is unknown to the FragmentNavigator") == true) {
                val current = navController.currentDestination
                val backstack = navController.currentBackStack.value.joinToString()
                Timber.d(
                    IllegalStateException("FragmentNavigator error", e),
                    """
                        Current destination: $current,
                        Current back stack: $backstack
                """.trimIndent()
                )
                if (!appInfo.isDebug) {
                    Toast.makeText(applicationContext, "FragmentNavigator error", Toast.LENGTH_LONG)
                        .show()
                }
                finish()
            } else {
                throw e
            }
        }
        viewModel.stopHeartBeat()
        heartBeatObserver?.takeIf { !it.isDisposed }?.let { DisposableHelper.dispose(it) }
    }

    override fun onResume() {
        super.onResume()
        // The dialog is shown again on every resume for as long as the services stay unavailable.
        if (!servicesHelper.isAvailable()) {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.services_error_dialog_title)
                setMessage(R.string.services_error_dialog_content)
                setPositiveButton("OK") { dialog, id ->
                }
                setOnCancelListener {
                }
            }.create().show()
        }

        // Connectivity is watched on the io scheduler and delivered on the ui scheduler as a plain
        // availability boolean. The cast relies on subscribe with a lambda returning a
        // LambdaObserver, so that onPause can dispose it.
        heartBeatObserver = ReactiveNetwork.observeNetworkConnectivity(applicationContext)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map { connectivity -> connectivity.available() }
            .subscribe { isAvailable ->
            } as LambdaObserver<*>
        viewModel.startHeartBeat()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(IS_HANDLED_EXTRA, isDialogDeepLinkHandled)
        outState.putBoolean(IS_LANGUAGE_DEEPLINK_HANDLED_EXTRA, isDifferentLangDeepLinkHandled)
        super.onSaveInstanceState(outState)
    }

    /**
     * Marks the bottom item whose destination is on the back stack and moves the pager to the same
     * index. For several matches, the last matching item in menu order wins. The grouped
     * destinations then override this when they are current: for example, when
     * product_category_fragment is shown, item 1 is checked and the pager moves to page 1.
     */
    fun updateMenuSelection() {
        // destination id to the index of the bottom navigation item it belongs to
        val groupedDestinations =
            mapOf(R.id.product_category_fragment to 1, R.id.order_list_fragment to 4)
        binding.bottomNav.menu.forEachIndexed { index, item ->
            if (try {
                    // Global action ids are mapped to their destination ids; any other item id is
                    // looked up as a destination id itself.
                    navController.getBackStackEntry(
                        when (item.itemId) {
                            R.id.action_global_to_dashboard -> R.id.dashboard_fragment
                            R.id.action_global_to_taxonomy -> R.id.taxonomy_fragment
                            R.id.action_global_to_wish_list -> R.id.wish_list_fragment
                            R.id.action_global_to_cart -> R.id.cart_fragment
                            R.id.action_global_to_account -> R.id.account_fragment
                            else -> item.itemId
                        }
                    )
                } catch (t: Throwable) {
                    // getBackStackEntry throws when the destination is absent from the back stack,
                    // and that case is treated as no match.
                    null
                } != null
            ) {
                item.isChecked = true
                binding.viewPager.setCurrentItem(index, true)
            }
        }
        groupedDestinations.forEach { (id, index) ->
            if (navController.currentDestination?.id == id) {
                binding.bottomNav.menu.getItem(index).isChecked = true
                binding.viewPager.setCurrentItem(index, true)
            }
        }
    }

    /**
     * The path keeps only the text after its first slash. When deep_link_value is non-blank, the
     * value is only logged and the newsletter path is never examined.
     */
    fun handleNewsletterDeepLink(intent: Intent?) {
        if (intent != null && intent.action == Intent.ACTION_VIEW) {
            val data = intent.data ?: return
            val path = data.path?.substringAfter("/") ?: return
            val deepLinkValue = data.getQueryParameter("deep_link_value")
            if (deepLinkValue?.isNotBlank() == true) {
                val decodedValue = URLDecoder.decode(
                    deepLinkValue,
                    StandardCharsets.UTF_8.toString()
                )
                Timber.d("Deeplink: $decodedValue")
                return
            }
            if (path.startsWith("newsletter/subscriber/confirm/id/")) {
                // The lazy groups need a slash after the code:
                // "newsletter/subscriber/confirm/id/42/code/abc/" gives id 42 and code abc.
                // Without that trailing slash nothing matches and nothing happens.
                Regex("id/(.*?)/code/(.*?)/").find(path)?.let { matchResult ->
                    val id = matchResult.groupValues[1]
                    val code = matchResult.groupValues[2]
                    // The confirm-request dialog is popped first, so the confirm screen replaces
                    // it instead of stacking on top.
                    if (navController.currentDestination?.id == R.id.newsletterConfirmRequestDialog) {
                        navController.popBackStack()
                    }
                    navController.navigate(NewsletterConfirm(code = code, id = id))
                }
            }
        }
    }

    /**
     * Does nothing while the language dialog is already the current destination. The first
     * language whose host string occurs in the link host, compared case-insensitively, is taken.
     * It returns silently if no language matches or the stored language is not in the list.
     */
    fun handleLanguageDeepLink(intent: Intent?) {
        if (intent != null && intent.action == Intent.ACTION_VIEW &&
            navController.currentDestination?.id != R.id.deeplink_language_dialog
        ) {
            intent.data?.host?.let { host ->
                val deeplinkLang = appInfo.languages.firstOrNull {
                    host.contains(getString(it.hostResId), true)
                } ?: return
                val currentLang = appInfo.languages.firstOrNull {
                    it.code == preferencesRepository.language
                } ?: return
                if (deeplinkLang != currentLang) {
                    navController.navigate(LanguageDeepLink(deeplinkLang.code))
                }
            }
        }
    }

    /**
     * A null intent or a non-VIEW intent is returned unchanged. Every rewrite uses cloneFilter,
     * which copies only the intent-filter fields, so extras are dropped.
     */
    fun resolveDeepLinkIntent(intent: Intent?): Intent? {
        if (intent == null || intent.action != Intent.ACTION_VIEW) return intent
        val deepLinkValue = intent.data?.getQueryParameter("deep_link_value")
        val hasDeepLinkValue = deepLinkValue?.isNotBlank() == true
        // A link for another language without deep_link_value loses its data and action, so
        // navigation ignores it and the language dialog handles it instead.
        if (!hasDeepLinkValue && isDifferentLanguageDeepLink(intent) == true) {
            return intent.cloneFilter().apply {
                data = null
                action = null
            }
        }
        // The source is either the decoded deep_link_value or the link path, cut after its first
        // slash: a path of "/men/shoes.html" becomes "men/shoes.html".
        var deepLinkValueDecoded =
            if (hasDeepLinkValue) URLDecoder.decode(
                deepLinkValue,
                StandardCharsets.UTF_8.toString()
            )
            else intent.data?.path ?: ""
        deepLinkValueDecoded = deepLinkValueDecoded.substringAfter("/")
        Timber.e("Handle FCM deep link: $deepLinkValueDecoded")
        val staticCategoryPathList = listOf(
            "landing",
            "polityka-prywatnosci-pl",
            "regulamin-pl"
        )
        val virtualCategories =
            listOf("4f-fuel", "4fpro").map { category -> "/$category.html" }
        val isStaticCategory =
            staticCategoryPathList.any { deepLinkValueDecoded.contains(it, true) }
        val isStaticPath =
            virtualCategories.contains(deepLinkValueDecoded) ||
                    (!isStaticCategory &&
                            deepLinkValueDecoded.contains("([a-z-]+).html".toRegex()))
        // The whole string must match the character pattern ending in html and also contain a
        // slash, so "men/shoes.html" is accepted while "shoes.html" is not.
        val isAcceptedCategoryPath =
            !isStaticCategory &&
                    deepLinkValueDecoded.contains("^([a-z\\d-,._/]+).html$".toRegex()) &&
                    deepLinkValueDecoded.contains("/")

        // Without a stored token, the coupons link is redirected to the login place link,
        // converted to https and carrying the isDeeplink flag.
        if (listOf("notification/place/coupons").contains(deepLinkValueDecoded)) {
            // if empty token
            if (preferencesRepository.token.isBlank()) {
                return intent.cloneFilter().apply {
                    data = ("app://pl.com.renneno.ecommerce/notification/place/login".replace(
                        "app://",
                        "https://"
                    )).toDeeplinkUri()
                }
            }
        }
        if (!isStaticPath && !isAcceptedCategoryPath) {
            if (hasDeepLinkValue) {
                return intent.cloneFilter().apply {
                    data = URLDecoder.decode(
                        deepLinkValue,
                        StandardCharsets.UTF_8.toString()
                    ).replace("app://", "https://").toDeeplinkUri()
                }
            } else if (!intent.dataString.isNullOrBlank()) {
                return intent.cloneFilter().apply {
                    data = dataString?.replace("app://", "https://")?.toDeeplinkUri()
                }
            }
            return intent
        }
        // Encoding turns slashes into %2F and spaces into %20, so "men/shoes.html" becomes the
        // single path segment "men%2Fshoes.html".
        val categoryPath =
            URLEncoder.encode(deepLinkValueDecoded, "UTF-8").replace("+", "%20")
        // The original encoded query is carried over; when there is none, the URI ends in a bare
        // question mark.
        val excessDeeplinkParameters = intent.data?.encodedQuery ?: ""
        val redirectDeeplinkURI =
            "http://categoryPath/$categoryPath?$excessDeeplinkParameters"
        Timber.d("New URI: $redirectDeeplinkURI")
        return intent.cloneFilter().apply { data = redirectDeeplinkURI.toDeeplinkUri() }
    }

    /**
     * Returns null when there is no host, no language matches the host, or the stored language is
     * not in the list; otherwise it reports whether the two languages differ.
     */
    fun isDifferentLanguageDeepLink(intent: Intent?): Boolean? {
        intent?.data?.host?.let { host ->
            val deeplinkLang = appInfo.languages.firstOrNull {
                host.contains(getString(it.hostResId), true)
            } ?: return null
            val currentLang = appInfo.languages.firstOrNull {
                it.code == preferencesRepository.language
            } ?: return null
            return deeplinkLang != currentLang
        }
        return null
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        private const val IS_HANDLED_EXTRA = "isDialogDeepLinkHandled"
        private const val IS_LANGUAGE_DEEPLINK_HANDLED_EXTRA = "isDifferentLangDeepLinkHandled"
        /**
         * The request key under which the nav host's child fragments deliver their result to this
         * activity.
         */
        private const val NPS_SURVEY_REQUEST_KEY = "nps_survey_request"

        @JvmStatic
        fun String?.toDeeplinkUri(): Uri? {
            return this?.toHttpUrlOrNull()?.newBuilder()?.apply {
                addQueryParameter("isDeeplink", "true")
            }?.build()
                ?.toString()?.toUri()
        }
    }

    /**
     * Holds the raw incoming intent from onCreate or onNewIntent, set before any rewriting.
     */
    var lastIntent: Intent? = null
}
