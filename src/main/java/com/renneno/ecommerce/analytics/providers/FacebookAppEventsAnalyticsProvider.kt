/*
 * Sends each analytics event two ways, tagged with one shared random event id: as an app event
 * through the injected analytics holder, and as a server event through the conversions service.
 * logEvent builds the id and the bundle, logs the app event, then calls logCapiEvent. logCapiEvent
 * stops early unless consent is stored, then assembles app data and hashed user data from
 * createUserData and posts a batch of one event. The wish-list helper goes through logEvent, so it
 * reaches both sinks.
 */
package com.renneno.ecommerce.analytics.providers

import android.content.Context
import android.os.Bundle
import app.analytics3.AnalyticsHolder
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.util.ServicesHelper
import core.AppInfo as AppConfig
import core.sha256Hex
import app.paging.formatDate
import timber.log.Timber
import app.network.api.FacebookEventApi
import app.cart5.AppPreferences
import app.cart5.UserDataPreferencesStore
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID

class FacebookAppEventsAnalyticsProvider(
    val eventsLogger: AnalyticsHolder,
    private val capiService: FacebookEventApi,
    private val appInfo: AppConfig,
    private val preferencesRepository: AppPreferences,
    private val userPreferencesRepository: UserDataPreferencesStore,
    private val servicesHelper: ServicesHelper,
    private val context: Context,
) {

    /** The SDK's public logger, for purchases. */
    val appEventsLogger: AppEventsLogger by lazy { AppEventsLogger.newLogger(context) }

    /** One cart line as Facebook's content JSON, e.g. {"id": "12", "quantity": 2}. */
    val productFacebookRepresentationMapper: (CartProduct) -> String =
        { "{\"id\": \"${it.product.id}\", \"quantity\": ${it.quantity}}" }

    /** The product added to the wish list, with its regular price, as in the add-to-cart event. */
    suspend fun logFacebookAppEvent(product: Product) = logEvent(
        AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST,
        product.price?.regularPrice?.amount?.value,
        AppEventsConstants.EVENT_PARAM_CONTENT to "[{\"id\": \"${product.id}\", \"quantity\": 1}]",
        AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product",
        AppEventsConstants.EVENT_PARAM_CURRENCY to product.price?.regularPrice?.amount?.currency,
    )

    /**
     * Returns null for an empty list. Otherwise only String, Int, Boolean and Float values are
     * copied, so nulls and other types such as Double or Long are dropped without notice. From
     * logEvent the list always holds event_id, so the result there is never null.
     */
    fun createBundle(pairs: List<Pair<String, Any?>>): Bundle? {
        return if (pairs.isEmpty()) {
            null
        } else {
            Bundle().apply {
                pairs.forEach { (key, value) ->
                    when (value) {
                        is String -> putString(key, value)
                        is Int -> putInt(key, value)
                        is Boolean -> putBoolean(key, value)
                        is Float -> putFloat(key, value)
                    }
                }
            }
        }
    }

    /**
     * Blank email and name count as missing and are lowercased before hashing. Each key is added
     * only when its value exists, so a user with no stored profile may get only madid, or an empty
     * map.
     */
    suspend fun createUserData(): Map<String, String> {

        fun String.toSha256() = sha256Hex(this)

        val userEmail = preferencesRepository.getUserEmail()?.takeIf { it.isNotBlank() }?.lowercase()
        val userName = preferencesRepository.getUserName()?.takeIf { it.isNotBlank() }?.lowercase()
        val userId = preferencesRepository.getUserId()

        val userPreferences = userPreferencesRepository.getUserDataPreferences()

        // For KIDS the gender comes from kidsKind: BOYS gives "m", GIRLS gives "f". Any other
        // combination leaves out the "ge" entry.
        val gender = when (userPreferences.kind) {
            DashboardKind.MALE -> "m"
            DashboardKind.FEMALE -> "f"
            DashboardKind.KIDS -> when (userPreferences.kidsKind) {
                DashboardKind.BOYS -> "m"
                DashboardKind.GIRLS -> "f"
                else -> null
            }
            else -> null
        }

        // The stored birthday must match dd-MM-yyyy; for example "05-03-1990" parses to 1990-03-05
        // before it is reformatted with yyyyMMdd. Text in any other shape makes LocalDate.parse
        // throw, and the exception leaves this method.
        val birthday = userPreferencesRepository.getUserDataPreferences().birthday?.let {
            LocalDate.parse(it, DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        }?.let {
            it.formatDate("yyyyMMdd")
        }

        // User fields are hashed; the advertising id is sent as it is
        return buildMap {
            if (userEmail != null) put("em", userEmail.toSha256())
            if (gender != null) put("ge", gender.toSha256())
            if (birthday != null) put("db", birthday.toSha256())
            if (userName != null) put("fn", userName.toSha256())
            // The numeric id is turned into text first, so the hash is taken over its decimal
            // digits.
            if (userId != null) put("external_id", userId.toString().toSha256())

            // Added only when the helper returns an id, and never hashed.
            servicesHelper.getAdvertisingId()?.let {
               put("madid", it)
            }
        }
    }

    /**
     * Posts only when the stored consent is exactly true; null counts as refused. custom_data
     * keeps the params as given, including null values, which createBundle would drop.
     */
    suspend fun logCapiEvent(
        eventName: String,
        eventId: String,
        vararg params: Pair<String, Any?>,
    ) {
        if (preferencesRepository.getFacebookCapiAccepted() != true)
            return

        val appData = mapOf(
            "advertiser_tracking_enabled" to true,
            "application_tracking_enabled" to true,
            // Fixed-position list of app and device fields
            "extinfo" to listOf(
                "a2",
                context.packageName,
                appInfo.versionName,
                "${appInfo.versionName}.${appInfo.buildNumber}",
                android.os.Build.VERSION.RELEASE,
                android.os.Build.MODEL,
                Locale.getDefault().toString(),
                "",
                "",
                appInfo.displayMetrics().widthPixels.toString(),
                appInfo.displayMetrics().heightPixels.toString(),
                "",
                "",
                "",
                "",
                "",
            )
        )
        // event_time is in whole epoch seconds. event_id equals the id in the app event's bundle,
        // so the two reports of one action carry the same id.
        val event = mapOf(
            "event_name" to eventName,
            "event_time" to Instant.now().epochSecond,
            "event_id" to eventId,
            "action_source" to "app",
            "custom_data" to params.toMap(),
            "user_data" to createUserData(),
            "app_data" to appData,
        )
        val body = mapOf("data" to listOf(event))

        // Any Throwable from the send is logged at debug level and swallowed, so a failed post
        // never reaches logEvent's caller.
        try {
            capiService.sendEvents(body)
        } catch (e: Throwable) {
            Timber.d(e)
        }
    }

    suspend fun logEvent(
        eventName: String,
        valueToSum: Float? = null,
        vararg params: Pair<String, Any?>,
    ) {
        // A new UUID on each call; it goes into the bundle and is also passed to logCapiEvent.
        val eventId = UUID.randomUUID().toString()
        val bundle =
            createBundle(params.toList()
                .plus("event_id" to eventId))
        // A present value selects the overload that takes a sum, widened to Double (for example
        // 19.99f).
        if (valueToSum != null) {
            eventsLogger.analytics.logEvent(eventName, valueToSum.toDouble(), bundle)
        } else {
            eventsLogger.analytics.logEvent(eventName, bundle)
        }
        // Runs after the app event is logged. The params are passed without event_id, because the
        // id travels in its own argument.
        logCapiEvent(eventName, eventId, *params)
    }
}
