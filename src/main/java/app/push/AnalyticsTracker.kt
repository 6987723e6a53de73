package app.push

import android.content.Context
import android.os.Bundle
import app.cart5.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.renneno.ecommerce.analytics.CouponApplyResult
import com.renneno.ecommerce.analytics.CouponSource
import com.renneno.ecommerce.analytics.models.LookbookCarouselSource
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductResult

/**
 * The app's analytics tracker (Firebase; the field that holds it is named for Firebase or Huawei):
 * consents, the events Analytics sends to it, and what those events share (instance, mask code).
 */
interface AnalyticsTracker {
    val context: Context
    val appPreferences: AppPreferences
    /** The store's country code sent as "mask_code" with the events. */
    val maskCode: String

    fun firebaseAnalytics(): FirebaseAnalytics

    fun logEvent(name: String, params: Bundle.() -> Unit)

    fun logConsentEvents(adUserData: Boolean, adPersonalization: Boolean)

    fun setConsentStatus(adUserData: Boolean, adPersonalization: Boolean)

    fun setConsentsAndLog(analytics: Boolean, marketing: Boolean)

    fun logVisitOnConsentModeViewEvent()

    fun logViewPromotionEvent(pageContainer: PageContainer)

    fun logViewItemListEvent(items: List<Product>, listName: String?)

    fun logSearchResultEvent(query: String)

    fun logNlConfirmedLoggedEvent()

    fun logNlConfirmedAnonymousEvent()

    fun logCouponApply(
        couponCode: String,
        couponSource: CouponSource,
        couponPosition: Int?,
        result: CouponApplyResult,
        timeToApplyMs: Long,
    )

    fun logCategoryMenuOpenEvent()

    fun logCategoryMenuViewEvent(categoryName: String)

    fun logCategoryMenuClickEvent(categoryName: String, subcategoryName: String)

    fun logCarouselBundleViewItemListEvent(
        productSku: String,
        carousel: ProductResult,
        carouselSource: LookbookCarouselSource,
    )
}
