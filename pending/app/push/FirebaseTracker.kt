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
import newsletter.PreferencesRepository
import kotlin.math.min

class FirebaseTracker(
    private val context: Context,
    private val preferencesRepository: PreferencesRepository
) : AnalyticsTracker {
    val analytics by lazy { FirebaseAnalytics.getInstance(context) }
    /**
     * "en" maps to "COM", any other language is just upper-cased, e.g. "pl" becomes "PL".
     */
    fun getCountryCode(): String =
        with(preferencesRepository.getAppLanguage()) {
            if (this == "en") "com" else this
        }.uppercase()

    override fun logConsentEvents(adUserData: Boolean, adPersonalization: Boolean) {

        // Ad and analytics storage are always granted; only user data and personalization follow
        // the arguments.
        val consentMap: Map<ConsentType, ConsentStatus> = mapOf(
            ConsentType.AD_STORAGE to ConsentStatus.GRANTED,
            ConsentType.ANALYTICS_STORAGE to ConsentStatus.GRANTED,
            ConsentType.AD_USER_DATA to if (adUserData) ConsentStatus.GRANTED else ConsentStatus.DENIED,
            ConsentType.AD_PERSONALIZATION to if (adPersonalization) ConsentStatus.GRANTED else ConsentStatus.DENIED,
        )

        // "active" is "true" only when both arguments are true, since the other two entries are
        // always granted.
        analytics.logEvent("analytics_consent_select_all", bundleOf(
            "active" to consentMap.values.all { it == ConsentStatus.GRANTED }.toString()
        ))

        // Logs one event per consent type, four in all, with "active" as the string "true" or
        // "false".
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

    override fun setConsentStatus(adUserData: Boolean, adPersonalization: Boolean) {
        analytics.setConsent(
            mapOf(
                ConsentType.AD_STORAGE to ConsentStatus.GRANTED,
                ConsentType.ANALYTICS_STORAGE to ConsentStatus.GRANTED,
                ConsentType.AD_USER_DATA to if (adUserData) ConsentStatus.GRANTED else ConsentStatus.DENIED,
                ConsentType.AD_PERSONALIZATION to if (adPersonalization) ConsentStatus.GRANTED else ConsentStatus.DENIED,
            )
        )
        // Collection is enabled whatever the two flags are; they only change the consent map.
        analytics.setAnalyticsCollectionEnabled(true)
    }

    companion object {
        /**
         * Returns null when the product has no id. Item categories 1 to 3 are always present, as
         * "" when missing; 4, 5, brand and index only when known.
         */
        @JvmStatic
        fun createProductBundle(
            product: Product,
            position: Int? = null,
        ): Bundle? {
            val id = product.id ?: return null
            val price = product.price
            // Uses the longest category path, e.g. "Men/Shoes/Sneakers" gives Men, Shoes and
            // Sneakers as item categories 1 to 3.
            val detailedCategories = product.categories
                ?.mapNotNull { category -> category.categoryPath?.split("/") }
                ?.maxByOrNull { it.size }
            val productBrand =
                product.detailedInformation?.attributes?.find { it.code == "manufacturer_main" }?.value
            // Price is the smaller of regular and minimal price, with minimal falling back to
            // regular. With regular 100, minimal 80 and first price 120, price is 80 and discount
            // is 40.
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
                    product.analyticsCategory?.let { "item_category5" to it.name }
                ).toTypedArray(),
                "price" to (
                        min(
                            price?.regularPrice?.amount?.value ?: 0F,
                            price?.minimalPrice?.amount?.value ?: price?.regularPrice?.amount?.value
                            ?: 0F
                        )
                        ),
                "first_price" to (PriceFormatter.getFirstPrice(product)?.value ?: 0F),
                "discount" to (
                        (PriceFormatter.getFirstPrice(product)?.value ?: 0F) -
                                min(
                                    price?.regularPrice?.amount?.value ?: 0F,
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
         * Same layout as createProductBundle, but price is the cart line's priceInclTax, quantity
         * comes from the cart and no index is added.
         */
        @JvmStatic
        fun createCartItemBundle(cartProduct: CartProduct): Bundle? {
            val product = cartProduct.product
            val price = cartProduct.priceInclTax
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
                    product.analyticsCategory?.let { "item_category5" to it.name }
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
