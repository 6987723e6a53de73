/*
 * Exposes one synchronous method per analytics event and turns each call into a coroutine on
 * appScope, so callers return without waiting on any provider. Most methods do at most a null or
 * blank check on the calling thread, then launch a block through launchInScope, which adds
 * defaultDispatcher and the shared exceptionHandler to the context. The blocks are top-level
 * functions imported under Block aliases, or small classes built with this instance and invoked at
 * once, and they reach the providers through the internal constructor properties. The consent
 * methods also read preferences and set Firebase consent synchronously before launching.
 */
package com.renneno.ecommerce.analytics

import android.net.Uri
import com.renneno.ecommerce.analytics.models.LookbookCarouselSource
import com.renneno.ecommerce.analytics.models.SelectPromotionEventData
import com.renneno.ecommerce.analytics.providers.FacebookAppEventsAnalyticsProvider
import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import com.renneno.ecommerce.analytics.providers.QuarticOnAnalyticsProvider
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.data.api.models.LandingPage
import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductBundle
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.UserDataPreferences
import com.renneno.ecommerce.data.api.models.UserNotification
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import com.renneno.ecommerce.ui.modules.cookies.details.CookieScreenType
import com.renneno.ecommerce.util.JallaVoHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.cart5.AppPreferences
import kotlinx.coroutines.CoroutineDispatcher
import app.analytics4.CarouselBundleMetadata
import app.analytics4.ProductBundleMetadata
import referrer.InstallReferrerManager
import shop.models.CartSummary
import app.push.AnalyticsTracker
import app.push.AppsFlyerTracker
import app.push.FirebaseTracker
import app.push.PushTagSync
import timber.log.Timber
import com.renneno.ecommerce.analytics.addRecommendationFromBundleProduct as addRecommendationFromBundleProductBlock
import com.renneno.ecommerce.analytics.logAddPaymentInfoEvent as logAddPaymentInfoBlock
import com.renneno.ecommerce.analytics.logAddShippingInfoEvent as logAddShippingInfoBlock
import com.renneno.ecommerce.analytics.logAddToCart as logAddToCartBlock
import com.renneno.ecommerce.analytics.logAddToWishListEvent as logAddToWishListBlock
import com.renneno.ecommerce.analytics.logAppStartup as logAppStartupBlock
import com.renneno.ecommerce.analytics.logBlogPostView as logBlogPostViewBlock
import com.renneno.ecommerce.analytics.logBundledCarouselProductClick as logBundledCarouselProductClickBlock
import com.renneno.ecommerce.analytics.logCalendarEventClick as logCalendarEventClickBlock
import com.renneno.ecommerce.analytics.logCancelOrder as logCancelOrderBlock
import com.renneno.ecommerce.analytics.logCardDrawerView as logCardDrawerViewBlock
import com.renneno.ecommerce.analytics.logCarouselBundleSelectItemEvent as logCarouselBundleSelectItemEventBlock
import com.renneno.ecommerce.analytics.logCarouselBundleViewItemListEvent as logCarouselBundleViewItemListEventBlock
import com.renneno.ecommerce.analytics.logCartUpdate as logCartUpdateBlock
import com.renneno.ecommerce.analytics.logCategoryMenuClickEvent as logCategoryMenuClickEventBlock
import com.renneno.ecommerce.analytics.logCategoryMenuOpenEvent as logCategoryMenuOpenEventBlock
import com.renneno.ecommerce.analytics.logCategoryMenuViewEvent as logCategoryMenuViewEventBlock
import com.renneno.ecommerce.analytics.logCategoryView as logCategoryViewBlock
import com.renneno.ecommerce.analytics.logClickedShowBasket as logClickedShowBasketBlock
import com.renneno.ecommerce.analytics.logConfirmSubscribeNewsletter as logConfirmSubscribeNewsletterBlock
import com.renneno.ecommerce.analytics.logCouponApply as logCouponApplyBlock
import com.renneno.ecommerce.analytics.logCouponInteractionEvent as logCouponInteractionBlock
import com.renneno.ecommerce.analytics.logCouponPanelOpenEvent as logCouponPanelOpenBlock
import com.renneno.ecommerce.analytics.logCurrentScreenEvent as logCurrentScreenBlock
import com.renneno.ecommerce.analytics.logDashboardKindEvent as logDashboardKindBlock
import com.renneno.ecommerce.analytics.logDashboardKindSelectedEvent as logDashboardKindSelectedBlock
import com.renneno.ecommerce.analytics.logDeepLinkCampaignEvent as logDeepLinkCampaignBlock
import com.renneno.ecommerce.analytics.logFavouriteCategoriesEvent as logFavouriteCategoriesBlock
import com.renneno.ecommerce.analytics.logFavouriteColorsEvent as logFavouriteColorsBlock
import com.renneno.ecommerce.analytics.runLogInboxOpenItem as logInboxOpenItemBlock
import com.renneno.ecommerce.analytics.runLogInboxShareItem as logInboxShareItemBlock
import com.renneno.ecommerce.analytics.runLogLandingPageOpen as logLandingPageOpenBlock
import com.renneno.ecommerce.analytics.runLogLoginEvent as logLoginEventBlock
import com.renneno.ecommerce.analytics.runLogLogoutEvent as logLogoutEventBlock
import com.renneno.ecommerce.analytics.runLogLoyaltyCard as logLoyaltyCardBlock
import com.renneno.ecommerce.analytics.runLogLoyaltyCardQuick as logLoyaltyCardQuickBlock
import com.renneno.ecommerce.analytics.runLogLoyaltyCardView as logLoyaltyCardViewBlock
import com.renneno.ecommerce.analytics.logLoyaltyPoints as logLoyaltyPointsBlock
import com.renneno.ecommerce.analytics.logLpElementClickEvent as logLpElementClickBlock
import com.renneno.ecommerce.analytics.logNotVisitedCategory as logNotVisitedCategoryBlock
import com.renneno.ecommerce.analytics.logPopCurrentScreen as logPopCurrentScreenBlock
import com.renneno.ecommerce.analytics.logProductFilterButtonClick as logProductFilterButtonClickBlock
import com.renneno.ecommerce.analytics.logProductRecommendationFromBundle as logProductRecommendationFromBundleBlock
import com.renneno.ecommerce.analytics.logProductRecommendationViewFromBundle as logProductRecommendationViewFromBundleBlock
import com.renneno.ecommerce.analytics.logProductSortButtonClick as logProductSortButtonClickBlock
import com.renneno.ecommerce.analytics.logProductView as logProductViewBlock
import com.renneno.ecommerce.analytics.logRmaSuccess as logRmaSuccessBlock
import com.renneno.ecommerce.analytics.logSearchConfirmEvent as logSearchConfirmEventBlock
import com.renneno.ecommerce.analytics.logSearchViewItemListEvent as logSearchViewItemListEventBlock
import com.renneno.ecommerce.analytics.logSelectItem as logSelectItemBlock
import com.renneno.ecommerce.analytics.logSelectPromotionEvent as logSelectPromotionEventBlock
import com.renneno.ecommerce.analytics.logShareButtonClick as logShareButtonClickBlock
import com.renneno.ecommerce.analytics.logSubscribeNewsletter as logSubscribeNewsletterBlock
import com.renneno.ecommerce.analytics.logSuccessPage as logSuccessPageBlock
import com.renneno.ecommerce.analytics.logSurveyDisplayed as logSurveyDisplayedBlock
import com.renneno.ecommerce.analytics.logSurveyQuestionAnswer as logSurveyQuestionAnswerBlock
import com.renneno.ecommerce.analytics.logTutorialBegin as logTutorialBeginBlock
import com.renneno.ecommerce.analytics.logTutorialComplete as logTutorialCompleteBlock
import com.renneno.ecommerce.analytics.logUnsubscribeNewsletter as logUnsubscribeNewsletterBlock
import com.renneno.ecommerce.analytics.logUserAccountView as logUserAccountViewBlock
import com.renneno.ecommerce.analytics.logUserName as logUserNameBlock
import com.renneno.ecommerce.analytics.logViewCartEvent as logViewCartBlock
import com.renneno.ecommerce.analytics.logViewItemListEvent as logViewItemListBlock
import com.renneno.ecommerce.analytics.logViewPromotionEvent as logViewPromotionBlock
import com.renneno.ecommerce.analytics.logVisitOnConsentModeView as logVisitOnConsentModeViewBlock
import com.renneno.ecommerce.analytics.logWeatherWidgetLinkClick as logWeatherWidgetLinkClickBlock
import com.renneno.ecommerce.analytics.logWishListUpdate as logWishListUpdateBlock
import com.renneno.ecommerce.analytics.onMessageReceived as onMessageReceivedBlock
import com.renneno.ecommerce.analytics.onNewPushToken as onNewPushTokenBlock
import com.renneno.ecommerce.analytics.setConsentsAndLog as setConsentsAndLogBlock

/**
 * The constructor properties are internal so the event functions and classes in this package can
 * reach the providers, preferences and install referrer through this instance.
 * firebaseHuaweiAnalyticsProvider is typed as AnalyticsTracker, but several methods here cast it
 * to FirebaseTracker.
 */
class Analytics(
    internal val appScope: CoroutineScope,
    internal val defaultDispatcher: CoroutineDispatcher,
    internal val pushGoAnalyticsProvider: PushTagSync,
    internal val jallaVoHelper: JallaVoHelper,
    internal val facebookAppEventsAnalyticsProvider: FacebookAppEventsAnalyticsProvider,
    internal val firebaseHuaweiAnalyticsProvider: AnalyticsTracker,
    internal val quarticOnAnalyticsProvider: QuarticOnAnalyticsProvider,
    internal val internalAnalyticsProvider: InternalAnalyticsProvider,
    internal val appsFlyerAnalyticsProvider: AppsFlyerTracker,
    internal val preferencesRepository: AppPreferences,
    internal val installReferrerManager: InstallReferrerManager,
) {

    /**
     * Receives any exception routed to a launched coroutine's context and does nothing with it, so
     * a failing event produces no output here. launchInScope adds it to each launch, and
     * logAddToCart and logAddToWishListEvent also pass it to their blocks.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Reads both ad consents on the calling thread, defaulting to false when a key was never
     * stored, and hands them to Firebase before returning. The cast throws ClassCastException on
     * the caller, before anything is launched, if the tracker is not a FirebaseTracker. Only the
     * logging of the two values is deferred to a coroutine.
     */
    fun setConsentsAndLog() {
        val adStorageConsent = preferencesRepository.preferences.getBoolean("is_cookies_ad_user_data", false)
        val adPersonalizationSignalsConsent =
            preferencesRepository.preferences.getBoolean("is_cookies_ad_personalization_signals", false)

        (firebaseHuaweiAnalyticsProvider as FirebaseTracker).setConsentStatus(adStorageConsent, adPersonalizationSignalsConsent)
        // The lambda captures the Booleans read above, so a preference change after this call does
        // not alter what is logged.
        this.launchInScope { setConsentsAndLogBlock(adStorageConsent, adPersonalizationSignalsConsent)
        }
    }

    /**
     * Applies the stored ad consents and logs them for [screenType].
     */
    fun setScreenInitialConsentsAndLog(screenType: CookieScreenType?) {
        // Performs the same reads and synchronous Firebase update as setConsentsAndLog, including
        // the cast that throws on the calling thread for a tracker of another type.
        val adStorageConsent = preferencesRepository.preferences.getBoolean("is_cookies_ad_user_data", false)
        val adPersonalizationSignalsConsent =
            preferencesRepository.preferences.getBoolean("is_cookies_ad_personalization_signals", false)

        (firebaseHuaweiAnalyticsProvider as FirebaseTracker).setConsentStatus(adStorageConsent, adPersonalizationSignalsConsent)
        // Unlike setConsentsAndLog, the deferred log goes to logScreenInitialConsents and also
        // receives the screen type, which is passed on even when it is null.
        this.launchInScope { logScreenInitialConsents(adStorageConsent, adPersonalizationSignalsConsent, screenType)
        }
    }

    /**
     * log navigation to a new screen [screenName]
     */
    fun logCurrentScreen(
        screenName: AnalyticsScreenName?,
        itemName: String? = null,
        screenParams: String? = null,
        contentType: String? = null,
    ) {
        // A null screen name is reported through Timber.a.l and dropped rather than logged, so
        // nothing is launched for it.
        if (screenName == null) {
            Timber.w("Attempted to log null screen name. This should be avoided, please provide a valid AnalyticsScreenName.")
            return
        }
        // The block takes screenParams before itemName, the reverse of this method's parameter
        // order. itemName, screenParams and contentType default to null and are forwarded
        // unchanged.
        launchInScope { logCurrentScreenBlock(screenName, screenParams, itemName, contentType) }
    }

    /**
     * The Uri may be null and is forwarded unchecked, so any handling of a missing link happens
     * inside the block.
     */
    fun logDeepLinkCampaign(uri: Uri?) {
        this.launchInScope { logDeepLinkCampaignBlock(uri)
        }
    }

    fun logPopCurrentScreen(screenName: AnalyticsScreenName?) {
        // Drops a null screen name with the same warning as logCurrentScreen, so the pop block
        // only ever receives a real AnalyticsScreenName.
        if (screenName == null) {
            Timber.w("Attempted to log null screen name. This should be avoided, please provide a valid AnalyticsScreenName.")
            return
        }
        this.launchInScope { logPopCurrentScreenBlock(screenName)
        }
    }

    fun logLogoutEvent() {
        this.launchInScope { logLogoutEventBlock()
        }
    }

    fun logLoginEvent(customer: Customer, method: String) {
        // The customer and method are captured by the lambda, so the login is logged after this
        // method returns, on defaultDispatcher.
        this.launchInScope { logLoginEventBlock(customer, method) }
    }

    fun logRegistrationEvent(method: String) {
        // Passes this instance explicitly as this@Analytics because inside the lambda the receiver
        // is the launched CoroutineScope, not Analytics.
        this.launchInScope { registrationEventCoroutine(this@Analytics, method) }
    }

    fun logViewCartEvent(cart: CartSummary) {
        this.launchInScope { logViewCartBlock(cart) }
    }

    fun logAddToCart(
        product: Product,
        variant: ProductVariant?,
        quarticonFrameType: QuarticonFrameType?,
        screenName: AnalyticsScreenName,
    ) {
        // The block's argument order differs from this method's: handler first, then product,
        // screenName, variant and frame type. variant and quarticonFrameType may be null and are
        // passed through as they are.
        this.launchInScope { logAddToCartBlock(exceptionHandler, product, screenName, variant, quarticonFrameType) }
    }

    fun logRemoveFromCart(cartProducts: List<CartProduct>) {
        // The whole list goes into one launch, so removing several products at once starts one
        // coroutine, not one per product.
        this.launchInScope { removeFromCartCoroutine(this@Analytics, cartProducts) }
    }

    fun logAddToWishListEvent(product: Product) {
        this.launchInScope { logAddToWishListBlock(exceptionHandler, product) }
    }

    fun logWishListUpdate(itemCount: Int) {
        this.launchInScope { logWishListUpdateBlock(itemCount)
        }
    }

    fun logCartUpdate(cart: CartSummary?) {
        // A null cart is forwarded rather than dropped, unlike the null checks applied to screen
        // names above.
        this.launchInScope { logCartUpdateBlock(cart)
        }
    }

    fun logProductView(product: Product) {
        this.launchInScope { logProductViewBlock(product) }
    }

    fun logQuarticOnProductView(product: Product) {
        // A separate entry point from logProductView, which reaches logProductViewBlock. This
        // method reaches quarticOnProductViewCoroutine, with this instance passed explicitly.
        this.launchInScope { quarticOnProductViewCoroutine(this@Analytics, product)
        }
    }

    fun logClickedShowBasket() {
        this.launchInScope { logClickedShowBasketBlock()
        }
    }

    /** A product card's carousel (by its title) came into view for the first time. */
    fun carouselFirstVisible(title: Int) {
        // Logs directly to firebaseHuaweiAnalyticsProvider, inside log, under the event name
        // carousel_first_visible, with title stored as the Int parameter carousel_title. That is
        // the only provider named in this call.
        this.launchInScope { log { firebaseHuaweiAnalyticsProvider.logEvent("carousel_first_visible") { putInt("carousel_title", title) } } }
    }

    fun logCategoryView(categoryId: Int?, categoryName: String?, categoryPath: String?) {
        // categoryName is passed before categoryId, swapped from this method's parameter list. All
        // three values may be null and none is checked here.
        this.launchInScope { logCategoryViewBlock(categoryName, categoryId, categoryPath)
        }
    }

    fun logBlogPostView(landingPage: LandingPage) {
        this.launchInScope { logBlogPostViewBlock(landingPage) }
    }

    fun logAppStoreName(store: String) {
        // Builds a LogAppStoreName from this instance and the store, then invokes it at once with
        // the trailing call inside the coroutine. The other class-based methods below follow the
        // same pattern.
        this.launchInScope { LogAppStoreName(this@Analytics, store)() }
    }

    fun logViewPromotionEvent(pageContainer: PageContainer) {
        this.launchInScope { logViewPromotionBlock(pageContainer) }
    }

    fun logBannerClick(id: Int?, name: String?, contentType: Boolean?) {
        // contentType is a nullable Boolean, not a string. id, name and contentType go to
        // LogBannerClick unchanged, and the object is invoked immediately.
        this.launchInScope { LogBannerClick(this@Analytics, id, name, contentType)() }
    }

    fun logTutorialBegin() {
        this.launchInScope { logTutorialBeginBlock()
        }
    }

    fun logTutorialComplete() {
        this.launchInScope { logTutorialCompleteBlock()
        }
    }

    fun logBundledCarouselProductClick(
        productBundleName: String,
        sku: String,
    ) {
        this.launchInScope { logBundledCarouselProductClickBlock(productBundleName, sku)
        }
    }

    fun logUserAccountView() {
        this.launchInScope { logUserAccountViewBlock()
        }
    }

    fun logUserName(currentUser: UserDataPreferences, previousUser: UserDataPreferences) {
        // Both user snapshots are captured at call time and reach the block in the same order as
        // this signature, current first, then previous.
        this.launchInScope { logUserNameBlock(currentUser, previousUser)
        }
    }

    fun logUnsubscribeNewsletter() {
        this.launchInScope { logUnsubscribeNewsletterBlock()
        }
    }

    fun logLoyaltyCard(isDefault: Boolean) {
        this.launchInScope { logLoyaltyCardBlock(isDefault)
        }
    }

    fun logAppStartup() {
        this.launchInScope { logAppStartupBlock()
        }
    }

    fun logFavouriteCategories(
        selected: List<String>,
        notSelected: List<String?>,
    ) {
        // notSelected may contain null entries while selected may not. Both lists are forwarded
        // without filtering, unlike logInboxMarkReadItem.
        this.launchInScope { logFavouriteCategoriesBlock(selected, notSelected)
        }
    }

    fun logFavouriteSizes(selected: List<String>, notSelected: List<String?>) {
        // Has the same shape as the other favourites methods but goes through a LogFavouriteSizes
        // object invoked in place rather than an imported block.
        this.launchInScope { LogFavouriteSizes(this@Analytics, selected, notSelected)()
        }
    }

    fun logFavouriteColors(selected: List<String>, notSelected: List<String?>) {
        this.launchInScope { logFavouriteColorsBlock(selected, notSelected)
        }
    }

    fun logRmaSuccess(rmaReturnData: RmaReturnData) {
        this.launchInScope { logRmaSuccessBlock(rmaReturnData) }
    }

    fun logAddShippingInfoEvent(cart: Cart) {
        this.launchInScope { logAddShippingInfoBlock(cart) }
    }

    fun logAddPaymentInfoEvent(cart: Cart) {
        this.launchInScope { logAddPaymentInfoBlock(cart) }
    }

    fun logPurchaseEvent(
        paymentRequest: PaymentRequest,
        cart: Cart?,
        logSource: String?,
    ) {
        // The trailing this is the launched CoroutineScope. It is handed to purchaseEventCoroutine
        // together with this instance, the payment request, the possibly null cart and logSource.
        this.launchInScope { purchaseEventCoroutine(this@Analytics, paymentRequest, cart, logSource, this) }
    }

    fun logLoyaltyPoints(loyaltyPoints: Int) {
        this.launchInScope { logLoyaltyPointsBlock(loyaltyPoints)
        }
    }

    fun logLoyaltyCardQuick(
        loyaltyCard: LoyaltyCard,
        loyaltyLevel: LoyaltyLevel?,
        loyaltyPoints: Int?,
    ) {
        // loyaltyLevel and loyaltyPoints may be null and are forwarded as they are, alongside the
        // non-null card.
        this.launchInScope { logLoyaltyCardQuickBlock(
                loyaltyCard,
                loyaltyLevel,
                loyaltyPoints
            )
        }
    }

    fun onMessageReceived(data: Map<String, String>) {
        // The push payload map is forwarded whole, and nothing is read from it on the calling
        // thread.
        this.launchInScope { onMessageReceivedBlock(data)
        }
    }

    fun onNewPushToken(token: String) {
        this.launchInScope { onNewPushTokenBlock(token) }
    }

    fun logSubscribeNewsletter(email: String) {
        this.launchInScope { logSubscribeNewsletterBlock(email) }
    }

    fun logBeginCheckoutEvent(cart: CartSummary?) {
        // A null cart is not filtered out. LogBeginCheckoutEvent is built with it and invoked
        // inside the coroutine.
        this.launchInScope { LogBeginCheckoutEvent(this@Analytics, cart)() }
    }

    fun logLoyaltyCardView(source: String) {
        this.launchInScope { logLoyaltyCardViewBlock(source) }
    }

    fun logConfirmSubscribeNewsletter() {
        this.launchInScope { logConfirmSubscribeNewsletterBlock()
        }
    }

    fun logSearchConfirmEvent(searchQuery: String?, nextType: String, nextValue: String) {
        // Returns before launching when the query is null, empty or only whitespace, such as "  ".
        // After this check, Kotlin smart-casts searchQuery to non-null inside the lambda.
        if (searchQuery.isNullOrBlank()) return
        this.launchInScope { logSearchConfirmEventBlock(searchQuery, nextType, nextValue)
        }
    }

    fun logSearchViewItemListEvent(searchQuery: String?, products: List<Product>) {
        // Uses the same blank-query guard as logSearchConfirmEvent. For a non-blank query, the
        // product list is forwarded even when empty.
        if (searchQuery.isNullOrBlank()) return
        this.launchInScope { logSearchViewItemListEventBlock(searchQuery, products)
        }
    }

    fun logSurveyDisplayed(surveyId: Int) {
        this.launchInScope { logSurveyDisplayedBlock(surveyId)
        }
    }

    fun logSurveyQuestionAnswer(surveyId: Int, questionId: Int, answer: Int) {
        this.launchInScope { logSurveyQuestionAnswerBlock(surveyId, questionId, answer)
        }
    }

    fun logCalendarEventClick(eventId: Int, eventType: Int, inputName: String?) {
        // eventType and inputName change places in the call: the block takes eventId, inputName,
        // then eventType.
        this.launchInScope { logCalendarEventClickBlock(eventId, inputName, eventType)
        }
    }

    fun logAppStoryClick(id: Int?, name: String?) {
        this.launchInScope { LogAppStoryClick(this@Analytics, id, name)() }
    }

    fun logCardDrawerView() {
        this.launchInScope { logCardDrawerViewBlock()
        }
    }

    fun logDashboardKind(kind: DashboardKind) {
        // logDashboardKind and logDashboardKindSelected take the same DashboardKind but go to
        // separate blocks, so a caller must choose between a display and a selection.
        this.launchInScope { logDashboardKindBlock(kind)
        }
    }

    fun logDashboardKindSelected(kind: DashboardKind) {
        this.launchInScope { logDashboardKindSelectedBlock(kind)
        }
    }

    fun logWeatherWidgetLinkClick(hint: String, hintId: String, categoryId: String) {
        this.launchInScope { logWeatherWidgetLinkClickBlock(hint, hintId, categoryId)
        }
    }

    fun logSuccessPage(orderId: String) {
        this.launchInScope { logSuccessPageBlock(orderId) }
    }

    fun logCategoryMenuClickEvent(rootCategoryName: String?, categoryName: String?) {
        // Only the root name is required. With rootCategoryName null nothing is launched, while a
        // null categoryName is still passed on.
        if (rootCategoryName == null) return

        this.launchInScope { logCategoryMenuClickEventBlock(rootCategoryName, categoryName)
        }
    }

    fun logCategoryMenuOpenEvent() {
        this.launchInScope { logCategoryMenuOpenEventBlock()
        }
    }

    fun logCategoryMenuViewEvent(categoryName: String?) {
        // A null category name ends the call without logging anything.
        if (categoryName == null) return

        this.launchInScope { logCategoryMenuViewEventBlock(categoryName)
        }
    }

    fun logCancelOrder(order: Order?) {
        // The order may be null and is forwarded unchecked.
        this.launchInScope { logCancelOrderBlock(order) }
    }

    fun logLpElementClickEvent(elementName: String?) {
        // A null element name is dropped before launching. An empty string is not null, so it
        // still gets logged.
        if (elementName == null) return

        this.launchInScope { logLpElementClickBlock(elementName)
        }
    }

    fun logViewItemListEvent(
        listKind: Int,
        listId: String?,
        listName: String?,
        products: List<Product>,
    ) {
        // The arguments are reordered for the block as products, listId, listKind, listName.
        // listId and listName may be null, and an empty product list is still forwarded.
        this.launchInScope { logViewItemListBlock(products, listId, listKind, listName)
        }
    }

    fun logSelectItem(product: Product, listName: String?) {
        this.launchInScope { logSelectItemBlock(product, listName) }
    }

    fun addRecommendationFromBundleProduct(bundledCarouselProduct: ProductBundleMetadata?) {
        // The bundle metadata may be null and is forwarded unchecked. The two recommendation
        // methods below do the same.
        this.launchInScope { addRecommendationFromBundleProductBlock(bundledCarouselProduct)
        }
    }

    fun logProductRecommendationViewFromBundle(bundledCarousel: CarouselBundleMetadata?) {
        this.launchInScope { logProductRecommendationViewFromBundleBlock(bundledCarousel)
        }
    }

    /** A tap on a recommendation carousel itself (no product): the internal provider's recommendation click of its bundle. */
    fun logCarouselClick(bundledCarousel: CarouselBundleMetadata) {
        // Starts from the internal provider's base event data and overrides action, type and
        // category. It attaches a single ProductBundle made from the carousel's bundle id, bundle
        // type, placement type and placement name, and sends the result only to
        // internalAnalyticsProvider.
        this.launchInScope { internalAnalyticsProvider.logEvent(internalAnalyticsProvider.createBaseEventData().copy(action = "recommendation_click", type = "product_bundle", productBundles = listOf(ProductBundle(bundledCarousel.bundleId, bundledCarousel.bundleType, bundledCarousel.placementType, bundledCarousel.placementName)), category = "User"))
        }
    }

    fun logProductRecommendationFromBundle(bundledCarouselProduct: ProductBundleMetadata?) {
        this.launchInScope { logProductRecommendationFromBundleBlock(bundledCarouselProduct)
        }
    }

    fun logBarcodeScanned(items: List<Product>) {
        // The scanned items go to LogBarcodeScanned exactly as given, including an empty list.
        this.launchInScope { LogBarcodeScanned(this@Analytics, items)()
        }
    }

    fun logProductSortButtonClick(screenName: String?) {
        // screenName here is a plain nullable String, not an AnalyticsScreenName, and it is
        // forwarded without the null check used by logCurrentScreen. The same applies to
        // logProductFilterButtonClick.
        this.launchInScope { logProductSortButtonClickBlock(screenName)
        }
    }

    fun logProductFilterButtonClick(screenName: String?) {
        this.launchInScope { logProductFilterButtonClickBlock(screenName)
        }
    }

    fun logShareButtonClick(product: Product?) {
        // The product may be null and is forwarded unchecked.
        this.launchInScope { logShareButtonClickBlock(product)
        }
    }

    fun logCarouselBundleViewItemListEvent(
        productSku: String,
        carousel: ProductResult,
    ) {
        val carouselSource = LookbookCarouselSource.BOTTOM_SHEET

        this.launchInScope { logCarouselBundleViewItemListEventBlock(
                productSku,
                carousel
            )
        }
    }

    fun logCarouselBundleSelectItemEvent(
        parentSku: String,
        product: Product,
        carouselSource: LookbookCarouselSource,
    ) {
        // The caller supplies the LookbookCarouselSource, which is forwarded with the parent sku
        // and the selected product.
        this.launchInScope { logCarouselBundleSelectItemEventBlock(
                parentSku,
                product,
                carouselSource
            )
        }
    }

    fun logSelectPromotionEvent(
        selectPromotionEventData: SelectPromotionEventData,
        items: List<Product?>?,
    ) {
        // items may be null or may contain null entries, and both cases are forwarded without
        // filtering.
        this.launchInScope { logSelectPromotionEventBlock(
                selectPromotionEventData,
                items
            )
        }
    }

    fun logInAppMessageView(
        inMessageId: Int,
        inMessageName: String?,
    ) {
        // The three in-app message methods differ only in the class they build. Each passes this
        // instance, the message id and the possibly null name, then invokes the object at once.
        this.launchInScope { LogInAppMessageView(this@Analytics,
                inMessageId, inMessageName
            )()
        }
    }

    fun logInAppMessageClick(
        inMessageId: Int,
        inMessageName: String?,
    ) {
        this.launchInScope { LogInAppMessageClick(this@Analytics,
                inMessageId, inMessageName
            )()
        }
    }

    fun logInAppMessageClose(
        inMessageId: Int,
        inMessageName: String?,
    ) {
        this.launchInScope { LogInAppMessageClose(this@Analytics,
                inMessageId, inMessageName
            )()
        }
    }

    fun logInboxOpen() {
        this.launchInScope { LogInboxOpen(this@Analytics)()
        }
    }

    fun logInboxContentViewed(notifications: List<UserNotification?>) {
        // The list may contain nulls and is passed on unfiltered, unlike in logInboxMarkReadItem.
        this.launchInScope { LogInboxContentViewed(this@Analytics, notifications)()
        }
    }

    fun logInboxOpenItem(notification: UserNotification) {
        this.launchInScope { logInboxOpenItemBlock(notification)
        }
    }

    fun logInboxMarkReadItem(notifications: List<UserNotification?>) {
        // Null entries are removed first, so [a, null, b] becomes [a, b]. A list containing only
        // nulls still launches, with an empty list.
        this.launchInScope { LogInboxMarkReadItem(this@Analytics, notifications.filterNotNull())()
        }
    }

    fun logInboxDeleteItem(notifications: List<UserNotification>) {
        this.launchInScope { LogInboxDeleteItem(this@Analytics, notifications)()
        }
    }

    fun logInboxShareItem(notification: UserNotification) {
        this.launchInScope { logInboxShareItemBlock(notification)
        }
    }

    fun logNotVisitedCategory() {
        this.launchInScope { logNotVisitedCategoryBlock()
        }
    }

    fun logLandingPageOpen(landingPageId: String, analyticsId: String) {
        this.launchInScope { logLandingPageOpenBlock(landingPageId, analyticsId)
        }
    }

    fun logCouponPanelOpen(couponCount: Int) {
        this.launchInScope { logCouponPanelOpenBlock(couponCount)
        }
    }

    fun logCouponInteraction(
        interactionType: CouponInteractionType,
        tabName: String,
        couponCode: String? = null,
        couponPosition: Int? = null,
    ) {
        // couponCode and couponPosition default to null when the caller omits them.
        // interactionType and tabName are always required.
        this.launchInScope { logCouponInteractionBlock(
                interactionType, tabName, couponCode, couponPosition
            )
        }
    }

    fun logCouponApply(
        couponCode: String,
        couponSource: CouponSource,
        couponPosition: Int?,
        result: CouponApplyResult,
        timeToApplyMs: Long,
    ) {
        // The code, source, optional position, result and timeToApplyMs are passed unchanged, in
        // the same order as this signature.
        this.launchInScope { logCouponApplyBlock(
                couponCode,
                couponSource,
                couponPosition,
                result,
                timeToApplyMs
            )
        }
    }

    fun logVisitOnConsentModeView(source: CookieScreenType?) {
        // Called directly and from trackCookiesScreen, which fixes the source to SETTINGS. A null
        // source is forwarded as is.
        launchInScope { logVisitOnConsentModeViewBlock(source) }
    }

    /** The older consents screen's visit (declared nowhere): the consent view's visit, as the settings' consents log it. */
    fun trackCookiesScreen() = logVisitOnConsentModeView(CookieScreenType.SETTINGS)

    /** The older consents screen's: the notification permission as a user property, its newsletter box's events. */
    fun updatePushNotificationsPermission(enabled: Boolean) = launchInScope {
        (firebaseHuaweiAnalyticsProvider as app.push.FirebaseTracker).firebaseAnalytics().setUserProperty("push_permission", enabled.toString())
    }
    /**
     * Delegates to logConfirmSubscribeNewsletter, so it logs the same event as a confirmed
     * newsletter subscription.
     */
    fun sendSubscribedEvent(marketingDate: java.time.LocalDate?) = logConfirmSubscribeNewsletter()
    /**
     * Logs the same event as logUnsubscribeNewsletter, which it calls.
     */
    fun sendUnsubscribedEvent() = logUnsubscribeNewsletter()

    /**
     * Starts block as a new coroutine in appScope, adds defaultDispatcher and exceptionHandler to
     * its context, and returns at once. Because each event is its own coroutine, two calls are not
     * guaranteed to finish in call order unless defaultDispatcher runs one task at a time. If
     * appScope is already cancelled, the block does not run.
     */
    private fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        appScope.launch(
            context = defaultDispatcher + exceptionHandler,
            block = block
        )
    }
}
