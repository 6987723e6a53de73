/*
 * Sends app analytics events to a remote API and keeps two locally stored lists that add detail to
 * commerce events. Every event starts from createBaseEventData, which gathers device, app, store,
 * language and user details, and is then copied with event-specific fields before logEvent posts
 * it; logEvent returns false on failure rather than throwing. saveRecommendationProduct records
 * recommendation products, logPurchase attaches them to purchase items and bundles and then clears
 * them, and logRemoveProductFromCart drops them one product at a time. Wear fit events are trimmed
 * to the last 30 days when an instance is built and are matched by sku to fill wearFitKind on cart
 * and purchase items.
 */
package com.renneno.ecommerce.analytics.providers

import core.AppInfo as AppConfig
import app.network.api.AnalyticsApi
import app.wishlist2.SharedPrefsEventCache
import app.analytics4.ProductBundleMetadata
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.models.AnalyticsEventData
import com.renneno.ecommerce.data.api.models.AnalyticsEventObject
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.ProductBundle
import com.renneno.ecommerce.data.api.models.UserNotification
import com.renneno.ecommerce.data.models.RecommendationProduct
import com.renneno.ecommerce.ui.modules.cookies.details.CookieScreenType
import com.renneno.ecommerce.util.JallaVoHelper
import extensions.saveString
import app.cart5.AppPreferences
import app.cart5.UserDataPreferencesStore
import retrofit2.HttpException
import timber.log.Timber
import kotlinx.coroutines.ensureActive
import java.time.Instant
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.days
import android.os.Build

/**
 * Every dependency is injected, and construction itself rewrites the stored wear fit list, so
 * creating an instance already writes to internalAnalyticsLocal's shared preferences.
 */
class InternalAnalyticsProvider @Inject constructor(
    private val appInfo: AppConfig,
    val jallaVoHelper: JallaVoHelper,
    private val preferencesRepository: AppPreferences,
    private val internalAnalyticsService: AnalyticsApi,
    val internalAnalyticsLocal: SharedPrefsEventCache,
    val userPreferencesRepository: UserDataPreferencesStore,
) {
    val frameTypes: List<QuarticonFrameType> = listOf(
        QuarticonFrameType.BY_PRODUCT,
        QuarticonFrameType.RECENTLY_DELETED
    )

    /**
     * Runs once per instance, before any logging method can run, so later sku lookups in
     * logPurchase and logRemoveProductFromCart read the trimmed list.
     */
    init {
        // 30 days is 2,592,000,000 ms; an event last viewed 31 days ago is 2,678,400,000 ms old
        // and is dropped, while one viewed exactly 30 days ago passes the <= check and is kept.
        val expirationThreshold = 30.days.inWholeMilliseconds
        // Instant.now() is read again for each event, so the age is measured against the current
        // time at each check, not against one fixed instant.
        val filteredEvents = internalAnalyticsLocal.getWearFitEvents().filter {
            (Instant.now().toEpochMilli() - it.last3dArViewedAt) <= expirationThreshold
        }

        // stored events are replaced by the kept ones with the same sku
        val storedEvents = internalAnalyticsLocal.getWearFitEvents().toMutableList()
        // Removes any stored event whose sku matches a kept event or whose age is over the
        // threshold, so a sku is not saved twice.
        storedEvents.removeAll { event ->
            filteredEvents.any { it.sku == event.sku } ||
                (Instant.now().toEpochMilli() - event.last3dArViewedAt) > expirationThreshold
        }

        // Old events are removed from storedEvents as well, so the saved list holds only the
        // recent ones.
        val events = storedEvents.toList() + filteredEvents
        // Replaces the whole JSON list under "wear_fit_events" with the merged result instead of
        // appending to it.
        internalAnalyticsLocal.sharedPref.saveString(
            "wear_fit_events",
            internalAnalyticsLocal.wearFitEventsAdapter.toJson(events)
        )
    }

    /**
     * Stores at most one recommendation per product id, and only when the metadata has a bundle
     * id, a bundle type and a product id.
     */
    fun saveRecommendationProduct(product: ProductBundleMetadata?) {
        if (product?.bundleId == null) return

        // Reads the current stored list once, and the write below appends to this copy, so the
        // saved JSON is the old list plus one entry.
        val recommendationProducts = internalAnalyticsLocal.getRecommendationProducts()
        // a product that is already stored keeps its first recommendation
        if (recommendationProducts.any { product.productId != null && it.productId == product.productId }) return

        // A null productId or bundleType ends the method without saving, even though the duplicate
        // check above has already passed.
        val productId = product.productId ?: return
        val productBundleType = product.bundleType ?: return
        val productBundleId = product.bundleId ?: return
        val bundle = ProductBundle(productBundleId, productBundleType, product.placementType, product.placementName)

        // Writes the whole list back under "recommendation_products", the same key that
        // logPurchase removes and logRemoveProductFromCart filters.
        internalAnalyticsLocal.sharedPref.saveString(
            "recommendation_products",
            internalAnalyticsLocal.recommendationProductsAdapter.toJson(
                recommendationProducts + RecommendationProduct(productId = productId, bundle = bundle)
            )
        )
    }

    /**
     * Builds the shared fields for every event; callers add their own fields with copy(), so any
     * field set here can be overridden per event.
     */
    fun createBaseEventData(): AnalyticsEventData {
        // A user counts as logged in only when the auth token is non-empty, and that one check
        // gates the user id, email and gender fields below.
        val isUserLogged = preferencesRepository.getAuthToken().isNotEmpty()

        // For a 1080 by 2400 display this gives "1080x2400", which fills both screenViewport and
        // screenResolution.
        val screenResolution =
            "${appInfo.displayMetrics().widthPixels}x${appInfo.displayMetrics().heightPixels}"
        val appStoreCode: String = preferencesRepository.getAppStoreCode()
        val appLanguage: String = preferencesRepository.getAppLanguage()
        val appVersion = "${appInfo.versionName}.${appInfo.buildNumber}"
        val osVersion = Build.VERSION.RELEASE
        val deviceId = appInfo.getAndroidId()
        val sourceUserId = if (isUserLogged) {
            preferencesRepository.getUserId()?.toString()
        } else {
            null
        }
        // A blank value becomes null, so jallaVoId is sent only when it has content.
        val targetUserId = jallaVoHelper.jallaVo.f().takeIf { it.isNotBlank() }
        val userEmail = if (isUserLogged) {
            preferencesRepository.getUserEmail()
        } else {
            null
        }
        // The name of the user's preference kind is lowercased with Locale.ROOT and sent in the
        // gender field; it is null when logged out or when no kind is set.
        val userType = if (isUserLogged) {
            val newsletterPreferences = userPreferencesRepository.getUserDataPreferences().kind
            newsletterPreferences?.name?.lowercase(Locale.ROOT)
        } else {
            null
        }
        return AnalyticsEventData(
            title = "4F",
            medium = "android",
            store = appStoreCode,
            lang = appLanguage,
            productName = "4F",
            screenViewport = screenResolution,
            screenResolution = screenResolution,
            version = appVersion,
            osVersion = osVersion,
            deviceId = deviceId,
            userId = sourceUserId,
            jallaVoId = targetUserId,
            userEmail = userEmail,
            gender = userType,
        )
    }

    /**
     * Sends one summary event and then one event for each consent entry, five requests in all,
     * each with its own base data.
     */
    suspend fun logConsentStatus(
        screenType: CookieScreenType?,
        analyticsEnabled: Boolean,
        marketingEnabled: Boolean
    ) {
        // ad_storage and analytics_storage are always true, so only the two flags decide the
        // results below; mapOf keeps this order for the events that follow.
        val consentSettings = mapOf(
            "ad_storage" to true,
            "analytics_storage" to true,
            "user_data" to analyticsEnabled,
            "personalization_signals" to marketingEnabled
        )

        // active is true only when both analyticsEnabled and marketingEnabled are true; for
        // example, analytics true and marketing false gives false.
        logEvent(
            createBaseEventData().copy(
                category = "User",
                type = "pageview",
                objectId = "analytics_consent_select_all",
                action = "pageview",
                active = consentSettings.values.all { it },
                source = screenType?.name?.lowercase(Locale.ROOT),
            ),
        )

        // Each result of logEvent is ignored, and logEvent catches its own errors, so a failed
        // entry does not stop the entries after it.
        consentSettings.forEach { (label, granted) ->
            logEvent(
                createBaseEventData().copy(
                    category = "User",
                    type = "pageview",
                    action = "analytics_consent_selection",
                    objectId = label,
                    active = granted,
                    source = screenType?.name?.lowercase(Locale.ROOT),
                ),
            )
        }
    }

    /**
     * Returns true only for a successful HTTP response; network errors and non-success codes are
     * logged and give false.
     */
    suspend fun logEvent(eventData: AnalyticsEventData): Boolean {
        try {
            Timber.i("Log internal event: type: ${eventData.type}, action: ${eventData.action}, name: ${eventData.objectName}")
            val response = internalAnalyticsService.sendAnalyticsEvent(eventData)
            // A non-success response is turned into an HttpException so that it goes through the
            // same catch and logging as a network error.
            if (!response.isSuccessful) {
                throw HttpException(response)
            } else {
                return true
            }
        } catch (e: Exception) {
            // When the coroutine itself has been cancelled, ensureActive rethrows so cancellation
            // spreads; any other CancellationException is logged and treated as a failure.
            if (e is CancellationException) coroutineContext.ensureActive()
            Timber.e(e)
        }
        return false
    }

    /**
     * Push notifications are skipped; each remaining notification gets its own
     * notification_deleted event, with an empty objectName when it has no title.
     */
    suspend fun logInboxDeleteItem(notifications: List<UserNotification>) {
        val validNotifications = notifications.filter { !it.isPushNotification }

        if (validNotifications.isEmpty()) return

        validNotifications.forEach { notification ->
            logEvent(
                createBaseEventData().copy(
                    category = "User",
                    action =  "inbox",
                    type = "notification_deleted",
                    objectId = notification.data?.id?.toString(),
                    objectName = notification.data?.title ?: ""
                )
            )
        }
    }

    /**
     * Works like logInboxDeleteItem but sends notification_read events, again skipping push
     * notifications.
     */
    suspend fun logInboxMarkReadItem(notifications: List<UserNotification>) {
        val validNotifications = notifications.filter { !it.isPushNotification }

        if (validNotifications.isEmpty()) return

        validNotifications.forEach { notification ->
            logEvent(
                createBaseEventData().copy(
                    category = "User",
                    action =  "inbox",
                    type = "notification_read",
                    objectId = notification.data?.id?.toString(),
                    objectName = notification.data?.title ?: ""
                )
            )
        }
    }

    /**
     * frameType wins over bundle, so an entry that has both reports the frame type name in
     * lowercase and never "product_bundle".
     */
    private fun RecommendationProduct.getRecommendationType(): String? {
        return when {
            frameType != null -> frameType.name.lowercase()
            bundle != null -> "product_bundle"
            else -> null
        }
    }

    /**
     * Sends a single purchase event built from the cart, then clears the stored recommendations
     * whether or not the send succeeded. A null cart sends nothing and leaves the stored
     * recommendations as they are.
     */
    suspend fun logPurchase(
        cart: Cart?,
        orderId: String,
        subscriptionActivationCode: String?
    ) {
        if (cart == null) return

        val cartItems = cart.items
        val selectedPaymentMethod = cart.selectedPaymentMethod
        val prices = cart.prices
        val shippingAddress = cart.shippingAddresses.firstOrNull()

        // Sums the discount amounts and negates the total, so discounts of 10 and 5.5 give -15.5;
        // it is null when the cart has no discount list.
        val discountValue = prices.discounts?.sumOf { it.amount?.value?.toDouble() ?: 0.0 }?.let {
            -(it).toFloat()
        }

        // Despite its name, this holds the net subtotal before discounts, and 0 when it is
        // missing.
        val discountRaw = prices.subtotalExcludingTax?.value ?: 0f

        val discountValue2 = prices.subtotalWithDiscountExcludingTax?.value ?: 0f
        // Net discount as subtotal minus discounted subtotal, for example 100 - 85 = 15; it is
        // sent only when positive.
        val discountValue2Raw = discountRaw -  discountValue2

        val selectedShippingMethodCode = shippingAddress?.selectedShippingMethod?.methodCode

        // Looks up the net price of the available method whose code matches the selected one, and
        // uses 0 when there is no address, no selected method or no match.
        val deliveryValue = if (shippingAddress != null && selectedShippingMethodCode != null) {
            shippingAddress.availableShippingMethods?.firstOrNull { it.methodCode == selectedShippingMethodCode }?.priceExclTax?.value ?: 0f
        } else {
            0f
        }

        val personalShopperRecommendations = internalAnalyticsLocal.getRecommendationProducts()
        val personalShopperProductIds = cartItems.map { it.product.id }

        // Recommendation types of stored entries whose product is in the cart, with duplicates
        // removed; a null type can appear when an entry has neither a frame type nor a bundle.
        val purchaseType = personalShopperRecommendations
            .filter { personalShopperProductIds.contains(it.productId) }
            .map { it.getRecommendationType() }
            .distinct()

        val productRecommendationList = personalShopperRecommendations
            .filter { personalShopperProductIds.contains(it.productId) }
            .mapNotNull{ it.bundle }
            .distinct()

        // totalPriceNetto adds the discounted net subtotal and net delivery, for example 85 + 12 =
        // 97.
        logEvent(
            createBaseEventData().copy(
                type = "commerce",
                action = "purchase",
                category = "User",
                shippingPrice = shippingAddress?.selectedShippingMethod?.amount?.value,
                totalPriceNetto = discountValue2 + deliveryValue,
                totalPrice = prices.grandTotal?.value,
                recommendationOrigin = purchaseType,
                orderId = orderId,
                discountValue = discountValue,
                discountValueNetto = discountValue2Raw.takeIf { it > 0 },
                voucherName = prices.discount?.label?.joinToString(", "),
                voucherCode = cart.appliedCoupons?.firstOrNull()?.code,
                cashbackCode = cart.appliedCashbackCoupons
                    ?.firstOrNull()?.code,
                subscriptionActivationCode = subscriptionActivationCode,
                discounts = prices.discounts,
                currency = prices.grandTotal?.currency,
                paymentType = selectedPaymentMethod.let {
                    // Finds the available method whose code matches the selected one; when none
                    // matches, paymentType is null.
                    val paymentMethod = cart.availablePaymentMethods.firstOrNull { pm -> pm.code == it.code }
                    // The first additionalInfo value is parsed as an Int, so a value of "25" picks
                    // the channel with id 25, and a non-numeric value matches no channel.
                    val additionalDataChannel =  paymentMethod?.additionalData?.channels
                        ?.firstOrNull { pm -> pm.id ==  selectedPaymentMethod.additionalInfo?.firstOrNull()?.value?.toIntOrNull() }
                    val additionalDataPayByLink = paymentMethod?.additionalData?.payByLinks
                        ?.firstOrNull { pm -> pm.value == selectedPaymentMethod.additionalInfo?.firstOrNull()?.value }

                    (paymentMethod?.let {
                        // A channel name comes first, then a pay-by-link name, then the method
                        // title.
                        additionalDataChannel?.name ?: additionalDataPayByLink?.name ?: it.title
                    })
                },
                paymentProvider = selectedPaymentMethod.code,
                objects = cartItems.map { cartItem ->
                    val variant = cartItem.product.variants?.firstOrNull {
                        // Picks the variant whose first attribute index equals the first
                        // configurable option id; stock and low-stock data come from it.
                        it.attributes?.firstOrNull()?.valueIndex == cartItem.configurableOptions?.firstOrNull()?.valueId
                    }

                    // A missing price takes the other one, and counts as 0 only when both are missing.
                    val minimalPrice = cartItem.product.price?.minimalPrice?.amount?.value
                        ?: cartItem.product.price?.regularPrice?.amount?.value ?: 0f
                    // A missing regular price falls back to the minimal price; the price sent is
                    // the lower of the two, so 79.99 against 99.99 gives 79.99.
                    val regularPrice = cartItem.product.price?.regularPrice?.amount?.value ?: minimalPrice
                    // Reads the stored wear fit list again for each cart item and takes the first
                    // event with the same sku.
                    val frame = internalAnalyticsLocal.getWearFitEvents().firstOrNull {
                        it.sku == cartItem.product.sku
                    }

                    val personalShopperRecommendation = personalShopperRecommendations.firstOrNull {
                        cartItem.product.id != null && it.productId == cartItem.product.id
                    }

                    val recommedationBundle = personalShopperRecommendation?.bundle

                    AnalyticsEventObject(
                        name = cartItem.product.name,
                        id = cartItem.product.sku,
                        size = cartItem.configurableOptions?.firstOrNull()?.valueLabel,
                        count = cartItem.quantity,
                        orderId = orderId,
                        deliveryDelayed = cartItem.isDelay,
                        shippingMethodCode = shippingAddress?.selectedShippingMethod?.methodCode,
                        price = if (minimalPrice < regularPrice) minimalPrice else regularPrice,
                        priceNetto = cartItem.priceExclTax?.value,
                        currency = cartItem.priceInclTax?.currency,
                        stockAvailableQty = variant?.product?.stockAvailableQty?.toInt(),
                        lowStock = variant?.almostSoldOut == true,
                        wearFitKind = frame?.wearFitKind,
                        recommendationOrigin = personalShopperRecommendation?.getRecommendationType(),
                        productBundleId = recommedationBundle?.productBundleId,
                        productBundleType = recommedationBundle?.productBundleType,
                        placementName = recommedationBundle?.placementName,
                        placementType = recommedationBundle?.placementType,
                    )
                },
                productBundles = productRecommendationList,
            )
        )

        // apply() queues the write without waiting for it; afterwards the next purchase only sees
        // recommendations saved after this point.
        val editor = internalAnalyticsLocal.sharedPref.edit()
        editor.remove("recommendation_products")
        editor.apply()
    }

    /**
     * Sends a remove_from_cart event for one product, then drops that product's stored
     * recommendation; a null product does nothing.
     */
    suspend fun logRemoveProductFromCart(cartProduct: CartProduct?) {
        cartProduct ?: return

        val cartItemPrice = cartProduct.priceInclTax
        val cartProductConfigurableOption = cartProduct.configurableOptions
        val product = cartProduct.product

        val variant = product.variants?.firstOrNull {
            it.attributes?.firstOrNull()?.valueIndex == cartProductConfigurableOption?.firstOrNull()?.valueId
        }

        // Each missing price counts as 0 on its own here, so a missing minimal price with a
        // regular price of 50 gives a price of 0.
        val minimalPrice = product.price?.minimalPrice?.amount?.value ?: 0f
        val regularPrice = product.price?.regularPrice?.amount?.value ?: 0f
        val frame = internalAnalyticsLocal.getWearFitEvents().firstOrNull {
            it.sku == product.sku
        }

        logEvent(
            createBaseEventData().copy(
                type = "commerce",
                action = "remove_from_cart",
                category = "User",
                objects = listOf(
                    AnalyticsEventObject(
                        name = product.name,
                        id = product.sku,
                        size = cartProductConfigurableOption?.firstOrNull()?.valueLabel,
                        count = cartProduct.quantity,
                        orderId = null,
                        deliveryDelayed = cartProduct.isDelay,
                        shippingMethodCode = null,
                        price = if (minimalPrice < regularPrice) minimalPrice else regularPrice,
                        priceNetto = null,
                        currency = cartItemPrice?.currency,
                        stockAvailableQty = variant?.product?.stockAvailableQty?.toInt(),
                        lowStock = variant?.almostSoldOut == true,
                        wearFitKind = frame?.wearFitKind,
                    )
                ),
                currency = cartItemPrice?.currency,
            )
        )

        //RECOMMENDED PRODUCTS
        val product1 = cartProduct.product

        // Keeps every stored recommendation except those for this product's id; a product with a
        // null id removes nothing, and the removal runs even when the event failed.
        internalAnalyticsLocal.sharedPref.saveString(
            "recommendation_products",
            internalAnalyticsLocal.recommendationProductsAdapter.toJson(
                internalAnalyticsLocal.getRecommendationProducts()
                    .filter { recommendedProduct ->
                        !(product1.id != null && recommendedProduct.productId == product1.id)
                    }
            )
        )
    }
}
