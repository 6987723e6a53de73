/*
 * Sends e-commerce events to AppsFlyer, gated on a consent flag kept in shared preferences. Each
 * log method wraps its AppsFlyer call in logEvent, which runs it only while isAgreementAccepted
 * reads true, so nothing is sent before the user accepts. The messaging token hand-off is not
 * gated. The cart and wishlist events share the parameter map built by productParams.
 */
package app.push

import android.content.Context
import androidx.core.content.edit
import core.AppInfo as AppConfig
import app.core.RegionConfig
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.renneno.ecommerce.data.api.models.Product
import app.cart5.AppPreferences as PreferencesRepository
import java.util.Currency
import java.util.Locale

class AppsFlyerTracker(
    val context: Context,
    val preferencesRepository: PreferencesRepository,
    private val configManager: RegionConfig,
    private val appInfo: AppConfig,
) {
    val appsFlyerLib = AppsFlyerLib.getInstance()
    var initialized = false
    /**
     * Finds the entry of appInfo.countries whose code equals the app language and returns its
     * name, or null when none matches.
     */
    fun getLocalizedValue(): String? =
        appInfo.countries.find { it.code == preferencesRepository.getAppLanguage() }?.name

    /** The user's answer on the AppsFlyer agreement; AppsFlyer events are sent only when it is true. */
    var isAgreementAccepted: Boolean
        get() = preferencesRepository.preferences.getBoolean("is_appsflyer_agreement_accepted", false)
        set(value) = preferencesRepository.preferences.edit { putBoolean("is_appsflyer_agreement_accepted", value) }

    /** Whether the first_purchase event was already sent from this install. */
    var isFirstPurchaseSent: Boolean
        get() = preferencesRepository.preferences.getBoolean("is_appsflyer_first_purchase_sent", false)
        set(value) = preferencesRepository.preferences.edit { putBoolean("is_appsflyer_first_purchase_sent", value) }

    /** Runs [block] only with the agreement accepted. */
    fun logEvent(block: AppsFlyerTracker.() -> Unit) {
        if (isAgreementAccepted) block()
    }

    /** Currency of the store country (the app language's country), "" when there is none. */
    fun currency(): String =
        runCatching { Currency.getInstance(Locale("", preferencesRepository.getAppLanguage().uppercase())).currencyCode }
            .getOrDefault("")

    /** An AppsFlyer uninstall-measurement push carries the key "af-uinstall-tracking". */
    fun isAppsFlyerMessage(data: Map<String, String>): Boolean = data.containsKey("af-uinstall-tracking")

    /**
     * Hands the messaging token to AppsFlyer for uninstall measurement; unlike the log methods, it
     * does not check isAgreementAccepted.
     */
    fun setFirebaseMessagingToken(token: String) = appsFlyerLib.updateServerUninstallToken(context, token)

    fun logAppsFlyerAddToCart(product: Product) = logEvent {
        appsFlyerLib.logEvent(context, AFInAppEventType.ADD_TO_CART, productParams(product))
    }

    fun logAppsFlyerAddToWishList(product: Product) = logEvent {
        appsFlyerLib.logEvent(context, AFInAppEventType.ADD_TO_WISH_LIST, productParams(product))
    }

    fun logListViewEvent(items: List<Product>, subject: String) = logEvent {
        // Products with a null id are skipped and the rest are joined with the default ", "
        // separator, so ids 5 and 7 give "5, 7".
        appsFlyerLib.logEvent(context, AFInAppEventType.LIST_VIEW, mapOf(
            AFInAppEventParameterName.CONTENT_TYPE to subject,
            AFInAppEventParameterName.CONTENT_LIST to items.mapNotNull { it.id }.joinToString(),
        ))
    }

    /**
     * Price and currency both come from the minimal price; a missing link in that chain leaves a
     * null value under the key rather than dropping the key.
     */
    private fun productParams(product: Product): Map<String, Any?> = mapOf(
        AFInAppEventParameterName.CONTENT to product.sku,
        AFInAppEventParameterName.CONTENT_ID to product.id,
        AFInAppEventParameterName.PRICE to product.price?.minimalPrice?.amount?.value,
        AFInAppEventParameterName.CURRENCY to product.price?.minimalPrice?.amount?.currency,
    )
}
