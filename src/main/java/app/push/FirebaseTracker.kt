/*
 * Reports shop analytics to Firebase Analytics: consent choices, promotion and list views,
 * searches, newsletter confirmations, coupon applications and category menu use. Most methods go
 * through logEvent, which builds a fresh Bundle from the given lambda, and most events add a
 * mask_code parameter derived from the app language by getCountryCode. Consent flows through
 * setConsentsAndLog, which first applies the choices to Firebase with setConsentStatus and then
 * logs them with logConsentEvents. The companion builds the per-item bundles for list events, from
 * either a Product or a cart line.
 */
package app.push

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics3.PriceFormatter
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import app.cart5.AppPreferences as PreferencesRepository
import com.renneno.ecommerce.analytics.CouponApplyResult
import com.renneno.ecommerce.analytics.CouponSource
import com.renneno.ecommerce.analytics.models.LookbookCarouselSource
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.ProductResult
import kotlin.math.min

class FirebaseTracker(
    override val context: Context,
    private val preferencesRepository: PreferencesRepository
) : AnalyticsTracker {
    /**
     * The Firebase instance is fetched on first use, not when the tracker is constructed.
     */
    val analytics by lazy { FirebaseAnalytics.getInstance(context) }
    fun getCountryCode(): String =
        with(preferencesRepository.getAppLanguage()) {
            // The language "en" maps to "com" and other codes pass through unchanged, so "en"
            // gives "COM" and "de" gives "DE".
            if (this == "en") "com" else this
        }.uppercase()

    override fun logConsentEvents(adUserData: Boolean, adPersonalization: Boolean) {

        // Both storage consents are always granted, so only the two flags vary; setConsentStatus
        // builds the same map.
        val consentMap: Map<ConsentType, ConsentStatus> = mapOf(
            ConsentType.AD_STORAGE to ConsentStatus.GRANTED,
            ConsentType.ANALYTICS_STORAGE to ConsentStatus.GRANTED,
            ConsentType.AD_USER_DATA to if (adUserData) ConsentStatus.GRANTED else ConsentStatus.DENIED,
            ConsentType.AD_PERSONALIZATION to if (adPersonalization) ConsentStatus.GRANTED else ConsentStatus.DENIED,
        )

        // "active" is "true" only when both flags are true, since the two storage entries are
        // always granted.
        analytics.logEvent("analytics_consent_select_all", bundleOf(
            "active" to consentMap.values.all { it == ConsentStatus.GRANTED }.toString()
        ))

        // One selection event is logged per consent type, in the map's insertion order. With
        // adUserData true and adPersonalization false, ad_storage, analytics_storage and user_data
        // log "true" and personalization_signals logs "false".
        consentMap
            .forEach { (firebaseConsentType, consentType) ->
                analytics.logEvent("analytics_consent_selection", bundleOf(
                    "item_id" to when (firebaseConsentType) {
                        ConsentType.AD_STORAGE -> "ad_storage"
                        ConsentType.ANALYTICS_STORAGE -> "analytics_storage"
                        ConsentType.AD_USER_DATA -> "user_data"
                        ConsentType.AD_PERSONALIZATION -> "personalization_signals"
                    },
                    "active" to (consentType == ConsentStatus.GRANTED).toString()
                ))
            }
    }

    override val appPreferences: PreferencesRepository get() = preferencesRepository

    /**
     * This is recomputed from preferences on every read, so a language change shows in the next
     * event.
     */
    override val maskCode: String get() = getCountryCode()

    override fun firebaseAnalytics(): FirebaseAnalytics = analytics

    /**
     * Each call gets a new Bundle, so parameters from one event never carry into the next.
     */
    override fun logEvent(name: String, params: Bundle.() -> Unit) = analytics.logEvent(name, Bundle().apply(params))

    /** Applies both consents to Firebase, then logs them. */
    override fun setConsentsAndLog(analytics: Boolean, marketing: Boolean) {
        // Firebase receives the new consent state before the consent events are logged.
        setConsentStatus(analytics, marketing)
        logConsentEvents(analytics, marketing)
    }

    override fun logVisitOnConsentModeViewEvent() =
        logEvent("analytics_consent_screen_displayed") { putString("mask_code", maskCode) }

    override fun logViewPromotionEvent(pageContainer: PageContainer) = logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION) {
        // The id falls back from analyticsId to the numeric id as text, and to an empty string
        // when both are null.
        putString(FirebaseAnalytics.Param.PROMOTION_ID, (pageContainer.analyticsId ?: pageContainer.id?.toString()).orEmpty())
        putString(FirebaseAnalytics.Param.PROMOTION_NAME, pageContainer.title.orEmpty())
        // A null position is sent as an empty string rather than left out.
        putString(FirebaseAnalytics.Param.CREATIVE_SLOT, pageContainer.position?.toString().orEmpty())
        putString("mask_code", maskCode)
    }

    /** List name as in select_item: lowercase, spaces to hyphens; the id also turns slashes into underscores. */
    override fun logViewItemListEvent(items: List<Product>, listName: String?) = logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST) {
        // The index is the product's position in the input list, taken before products with a null
        // id are dropped. For A, B without id and C, the bundles are A at 0 and C at 2.
        putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.mapIndexedNotNull { i, p -> createProductBundle(p, i) }.toTypedArray())
        putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName?.lowercase()?.replace(" ", "-").orEmpty())
        // For "New In/Shoes" the name is "new-in/shoes" and the id is "new-in_shoes"; a null
        // listName gives empty strings for both.
        putString(FirebaseAnalytics.Param.ITEM_LIST_ID, listName?.lowercase()?.replace(" ", "-").orEmpty().replace("/", "_"))
        putString("mask_code", maskCode)
    }

    override fun logSearchResultEvent(query: String) = logEvent(FirebaseAnalytics.Event.SEARCH) {
        putString(FirebaseAnalytics.Param.SEARCH_TERM, query)
        putString("mask_code", maskCode)
    }

    override fun logNlConfirmedLoggedEvent() = logEvent("nl_confirmed_logged") { putString("mask_code", maskCode) }

    override fun logNlConfirmedAnonymousEvent() = logEvent("nl_confirmed_anonymous") { putString("mask_code", maskCode) }

    override fun logCouponApply(
        couponCode: String,
        couponSource: CouponSource,
        couponPosition: Int?,
        result: CouponApplyResult,
        timeToApplyMs: Long,
    ) = logEvent("coupon_apply") {
        putString("coupon_code", couponCode)
        // Enum names are lowercased, and coupon_position is left out when no position is given.
        putString("coupon_source", couponSource.name.lowercase())
        couponPosition?.let { putInt("coupon_position", it) }
        putString("result", result.name.lowercase())
        putLong("time_to_apply_ms", timeToApplyMs)
        putString("mask_code", maskCode)
    }

    override fun logCategoryMenuOpenEvent() = logEvent("category_menu_open") { putString("mask_code", maskCode) }

    override fun logCategoryMenuViewEvent(categoryName: String) = logEvent("category_menu_view") {
        putString("category_name", categoryName)
        putString("mask_code", maskCode)
    }

    override fun logCategoryMenuClickEvent(categoryName: String, subcategoryName: String) = logEvent("category_menu_click") {
        putString("category_name", categoryName)
        putString("subcategory_name", subcategoryName)
        putString("mask_code", maskCode)
    }

    /** List name and id "[look]SKU" or "[look-I]SKU", by the source's order, as in select_item. */
    override fun logCarouselBundleViewItemListEvent(
        productSku: String,
        carousel: ProductResult,
        carouselSource: LookbookCarouselSource,
    ) = logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST) {
        val listId = "[${if (carouselSource.ordinal == 0) "look" else "look-I"}]$productSku"
        // A null items list is treated as empty, and indices follow the same rule as in
        // logViewItemListEvent.
        putParcelableArray(FirebaseAnalytics.Param.ITEMS, carousel.items.orEmpty().mapIndexedNotNull { i, p -> createProductBundle(p, i) }.toTypedArray())
        putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listId)
        putString(FirebaseAnalytics.Param.ITEM_LIST_ID, listId)
        putString("mask_code", maskCode)
    }

    override fun setConsentStatus(adUserData: Boolean, adPersonalization: Boolean) {
        // The storage consents are granted whatever the flags are.
        analytics.setConsent(
            mapOf(
                ConsentType.AD_STORAGE to ConsentStatus.GRANTED,
                ConsentType.ANALYTICS_STORAGE to ConsentStatus.GRANTED,
                ConsentType.AD_USER_DATA to if (adUserData) ConsentStatus.GRANTED else ConsentStatus.DENIED,
                ConsentType.AD_PERSONALIZATION to if (adPersonalization) ConsentStatus.GRANTED else ConsentStatus.DENIED,
            )
        )
        // Collection is switched on regardless of the two flags.
        analytics.setAnalyticsCollectionEnabled(true)
    }

    companion object {
        /**
         * Builds the item bundle for one product, or returns null when the product has no id.
         * item_id carries the sku and the sku key carries the id. The first three category keys
         * are always present and blank when missing, while item_category4, item_category5,
         * item_brand and index appear only when a value exists. quantity is always 1, and
         * item_variant is the first color label, lowercased, or blank.
         */
        @JvmStatic
        fun createProductBundle(
            product: Product,
            position: Int? = null,
        ): Bundle? {
            val id = product.id ?: return null
            val price = product.price
            // Each category path is split on "/" and the longest is kept; with equal lengths the
            // first path wins. For "women/shoes" and "women/shoes/boots" the keys get women, shoes
            // and boots, with no item_category4.
            val detailedCategories = product.categories
                ?.mapNotNull { category -> category.categoryPath?.split("/") }
                ?.maxByOrNull { it.size }
            // The brand is the value of the attribute with code manufacturer_main, if there is
            // one.
            val productBrand =
                product.detailedInformation?.attributes?.find { it.code == "manufacturer_main" }?.value
            // Price is the smaller of regular and minimal price, each falling back to the other.
            // With regular 100, minimal 80 and first price 120, price is 80 and discount is 40.
            return bundleOf(
                "item_id" to product.sku,
                "item_name" to (product.itemName ?: product.name).toString(),
                "sku" to id.toString(),
                *listOfNotNull(
                    productBrand?.let { "item_brand" to it }
                ).toTypedArray(),
                "item_category" to (detailedCategories?.getOrNull(0) ?: ""),
                "item_category2" to (detailedCategories?.getOrNull(1) ?: ""),
                "item_category3" to (detailedCategories?.getOrNull(2) ?: ""),
                *listOfNotNull(
                    detailedCategories?.getOrNull(3)?.let { "item_category4" to it }
                ).toTypedArray(),
                *listOfNotNull(
                    product.category5?.let { "item_category5" to it.name }
                ).toTypedArray(),
                "price" to (
                        min(
                            price?.regularPrice?.amount?.value ?: price?.minimalPrice?.amount?.value ?: 0F,
                            price?.minimalPrice?.amount?.value ?: price?.regularPrice?.amount?.value
                            ?: 0F
                        )
                        ),
                "first_price" to (PriceFormatter.getFirstPrice(product)?.value ?: 0F),
                "discount" to (
                        (PriceFormatter.getFirstPrice(product)?.value ?: 0F) -
                                min(
                                    price?.regularPrice?.amount?.value ?: price?.minimalPrice?.amount?.value ?: 0F,
                                    price?.minimalPrice?.amount?.value
                                        ?: price?.regularPrice?.amount?.value ?: 0F
                                )
                        ),
                "quantity" to 1,
                "item_variant" to (product.colors?.getOrNull(0)?.label
                    ?: "").lowercase(),
                *listOfNotNull(
                    position?.let { "index" to it }
                ).toTypedArray(),
            )
        }

        /**
         * Uses the same layout as createProductBundle, but for a cart line. price is the line's
         * priceInclTax, or 0 when it is null, and discount is the first price minus that. quantity
         * comes from the cart line, and no index is added. With first price 120 and priceInclTax
         * 90, discount is 30.
         */
        @JvmStatic
        fun createCartItemBundle(cartProduct: CartProduct): Bundle? {
            val product = cartProduct.product
            val price = cartProduct.priceInclTax
            // As in createProductBundle, a product without an id yields no bundle.
            val id = product.id ?: return null
            val detailedCategories = product.categories
                ?.mapNotNull { category -> category.categoryPath?.split("/") }
                ?.maxByOrNull { it.size }
            val productBrand =
                product.detailedInformation?.attributes?.find { it.code == "manufacturer_main" }?.value
            return bundleOf(
                "item_id" to product.sku,
                "item_name" to (product.itemName ?: product.name).toString(),
                "sku" to id.toString(),
                *listOfNotNull(
                    productBrand?.let { "item_brand" to it }
                ).toTypedArray(),
                "item_category" to (detailedCategories?.getOrNull(0) ?: ""),
                "item_category2" to (detailedCategories?.getOrNull(1) ?: ""),
                "item_category3" to (detailedCategories?.getOrNull(2) ?: ""),
                *listOfNotNull(
                    detailedCategories?.getOrNull(3)?.let { "item_category4" to it }
                ).toTypedArray(),
                *listOfNotNull(
                    product.category5?.let { "item_category5" to it.name }
                ).toTypedArray(),
                "price" to (price?.value ?: 0F),
                "first_price" to (PriceFormatter.getFirstPrice(product)?.value ?: 0F),
                "discount" to ((PriceFormatter.getFirstPrice(product)?.value
                    ?: 0F) - (price?.value ?: 0F)),
                "quantity" to cartProduct.quantity,
                "item_variant" to (product.colors?.getOrNull(0)?.label
                    ?: "").lowercase(),
            )
        }
    }
}
