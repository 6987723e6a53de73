/*
 * Sends user analytics events to the analytics service, each built from one shared base payload of
 * app, device and profile fields. Every log method calls buildEventData, uses copy to override the
 * category, action, request type and event-specific fields, then subscribes on the io scheduler.
 * Errors go to xl.a_2.a::c and successes are ignored. Construction first prunes the locally stored
 * wear-fit events, which logAddToCart later searches for a matching item's rec value.
 */
package com.renneno.ecommerce.data.repositories

import android.annotation.SuppressLint
import android.content.Context
import api.AnalyticsService
import com.renneno.ecommerce.data.api.models.AnalyticsEventData
import com.renneno.ecommerce.data.api.models.AnalyticsEventObject
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.util.AnalyticsScreenName
import core.AppInfo
import core.SchedulerProvider
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.Instant
import local.AnalyticsLocal
import repository.Ar3DButtonClickCallback
import repository.PreferencesRepository
import repository.ScreenRepository

/**
 * The suppression covers every subscribeBy call whose disposable is discarded, so none of these
 * requests can be cancelled from this class.
 */
@SuppressLint("CheckResult")
class AnalyticsRepository(
    val analyticsService: AnalyticsService,
    val appInfo: AppInfo,
    val pref: PreferencesRepository,
    val schedulerProvider: SchedulerProvider,
    val screenRepository: ScreenRepository,
    val schedulers: SchedulerProvider,
    val analyticsLocal: AnalyticsLocal,
    val context: Context
) {

    /**
     * Instant.now() is read again for each element, and the test is a strict greater-than, so an
     * event exactly at the limit survives; the kept list is written back with addWearFitEvents.
     */
    init {
        // Keeps only the wear-fit events recorded within the last 30 days.
        analyticsLocal.addWearFitEvents(
            analyticsLocal.getWearFitEvents()
                .filterNot { Instant.now().toEpochMilli() - it.timestamp > 2592000000L }
        )
    }

    /**
     * Login is inferred from a non-empty stored access token. Profile id, email, gender and
     * disciplines are null when logged out. When logged in, a missing email becomes "" and
     * disciplines are parsed from a string set with toInt, so {"3","7"} gives 3 and 7 in set
     * order. An empty or missing set gives null, and a non-numeric entry throws
     * NumberFormatException.
     */
    fun buildEventData(): AnalyticsEventData {
        val isLoggedIn = pref.accessToken().isNotEmpty()
        // A width of 1080 and height of 2340 give "1080x2340", which fills both screen-size
        // fields; appVersion joins name and code, so "2.1" and 45 give "2.1.45".
        val screenSize = appInfo.displayMetrics().widthPixels.toString() + "x" + appInfo.displayMetrics().heightPixels
        return AnalyticsEventData(
            uuid = pref.uuid(),
            userToken = pref.userToken(),
            appVersion = appInfo.versionName + "." + appInfo.versionCode,
            appBuild = appInfo.appBuild,
            androidVersion = appInfo.androidVersion,
            profileId = if (isLoggedIn) pref.userId()?.toString() else null,
            profileEmail = if (isLoggedIn) pref.preferences.getString("user_email", null) ?: "" else null,
            profileGender = if (isLoggedIn) pref.userGender().name.lowercase() else null,
            profileDisciplines = (pref.preferences.getStringSet("user_selected_disciplines", null)
                ?.map(String::toInt)
                ?: emptyList())
                .takeIf { isLoggedIn && it.isNotEmpty() },
            sourceId = "4F",
            destinationId = "4F",
            deviceScreenSize = screenSize,
            screenSize = screenSize,
            domainId = "android"
        )
    }

    /**
     * The screen's value and type fill document_referrer and requestId, and week is passed through
     * as given, null included.
     */
    fun logPageView(screenName: AnalyticsScreenName, week: String?) {
        // UNKNOWN screens send no request at all.
        if (screenName == AnalyticsScreenName.UNKNOWN) {
            return
        }
        analyticsService.logEvent(
            buildEventData().copy(
                document_referrer = screenName.value,
                requestId = screenName.type,
                eventCategory = "User",
                eventAction = "pageview",
                requestType = "pageview",
                week = week
            )
        ).subscribeOn(schedulerProvider.io())
            .subscribeBy(onError = xl.a_2.a::c)
    }

    /**
     * A null id leaves requestId null; this differs from logAppStoryClick only in eventAction.
     */
    fun logBannerClick(id: Int?, imageUrl: String?) {
        analyticsService.logEvent(
            buildEventData().copy(
                eventCategory = "User",
                eventAction = "banner_click",
                requestType = "pageview",
                requestId = id?.toString(),
                document_referrer = imageUrl
            )
        ).subscribeOn(schedulerProvider.io())
            .subscribeBy(onError = xl.a_2.a::c)
    }

    fun logAppStoryClick(id: Int?, imageUrl: String?) {
        analyticsService.logEvent(
            buildEventData().copy(
                eventCategory = "User",
                eventAction = "appstory_click",
                requestType = "pageview",
                requestId = id?.toString(),
                document_referrer = imageUrl
            )
        ).subscribeOn(schedulerProvider.io())
            .subscribeBy(onError = xl.a_2.a::c)
    }

    /**
     * Logs a single unit of the chosen variant; a missing regular price falls back to the final
     * price, and a missing final price falls back to 0.
     */
    fun logAddToCart(product: Product, variant: ProductVariant) {
        // The lower of the two prices is sent later, so regular 199.99 and final 149.99 give
        // 149.99, and a missing regular price makes both equal.
        val regularPrice = product.price?.regularPrice?.amount?.value ?: product.price?.finalPrice?.amount?.value ?: 0f
        val finalPrice = product.price?.finalPrice?.amount?.value ?: 0f
        // The first stored wear-fit event whose id equals the product sku supplies rec; with no
        // match rec stays null.
        val addToCartItem = analyticsLocal.getWearFitEvents()
            .firstOrNull { it.id == product.sku }

        // The item uses the variant's own product sku when present, and the value of the first
        // attribute coded "size", or null if there is none.
        analyticsService.logEvent(
            eventData = buildEventData().copy(
                items = listOf(
                    AnalyticsEventObject(
                        product.id,
                        variant.product?.sku ?: product.sku,
                        variant.attributes.firstOrNull {
                            it.code == "size"
                        }?.value,
                        1,
                        null,
                        null,
                        null,
                        if (regularPrice < finalPrice) regularPrice else finalPrice,
                        product.price?.finalPrice?.amount?.currency,
                        null,
                        null,
                        addToCartItem?.rec
                    )
                ),
                eventCategory = "User",
                eventAction = "add_to_cart",
                requestType = "commerce"
            )
        ).subscribeOn(schedulerProvider.io())
            .subscribeBy(onError = xl.a_2.a::c)
    }

    /**
     * Unlike the other events, this one puts imageUrl in requestType, the product id in
     * document_referrer and the sku in requestId.
     */
    fun logAr3DButtonClick(product: Product, imageUrl: String?) {
        // The logged event is wrapped together with the AR/3D click callback before subscribing.
        gj.a_2(
            analyticsService.logEvent(
                buildEventData().copy(
                    eventCategory = "User",
                    eventAction = "button_click",
                    requestType = imageUrl,
                    document_referrer = product.id,
                    requestId = product.sku
                )
            ),
            Ar3DButtonClickCallback(this, product, imageUrl)
        ).subscribeOn(schedulerProvider.io())
            .subscribeBy(onError = xl.a_2.a::c)
    }
}
