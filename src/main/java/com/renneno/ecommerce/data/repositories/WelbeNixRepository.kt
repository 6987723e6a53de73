package com.renneno.ecommerce.data.repositories

import app.network.api.LoyaltyApi
import app.network.api.ShopApi
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.WelbeNixQrRequest
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.donation.DonationType
import app.core.RegionConfig
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.rx3.await as awaitCallback
import kotlinx.coroutines.rx3.await as awaitListener
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Reads coupons from the shop service and checks availability through the loyalty service;
 * donation submissions go to the shop service.
 */
class WelbeNixRepository @Inject constructor(
    private val welbeNixService: ShopApi,
    private val subscriptionService: LoyaltyApi,
    private val configManager: RegionConfig,
) {

    suspend fun getCoupons(): List<Coupon> {
        // Polish and Romanian languages use the subscription coupon endpoint; every other language
        // uses the paged coupon list with the query below.
        val response = if (
            RegionConfig.isPlOrRoCurrentLanguage(configManager)
        ) {
            welbeNixService.getSubscriptionCoupons().awaitListener()
        } else {
            welbeNixService.getCoupons(
                buildMap<String, Any> {
                    put("archived", false)
                    // One page with a limit of 9999 fetches every non-archived coupon at once,
                    // newest assignment first.
                    put("limit", 9999)
                    put("page", 0)
                    put("sortField", "assignmentDate")
                    put("sortOrder", "desc")
                }
            ).awaitListener()
        }
        // A response with no data yields an empty list instead of null.
        return response.data ?: emptyList()
    }

    /** The shop service itself, for the clothes machine's QR ([ShopApi.requestQr]). */
    val api: ShopApi get() = welbeNixService

    /** A shop's QR code scanned by the customer, with the push subscriber's token: the server starts an in-store session that gives the code's coupon. */
    fun sendQrCode(subscriberId: String, shopQrCode: String) =
        welbeNixService.startWelbeNixSession(shopQrCode, WelbeNixQrRequest(subscriberId))

    /** A discount code scanned from its EAN: it joins the customer's discount codes. */
    fun addDiscountCode(code: String) = welbeNixService.addDiscountCode(mapOf("code" to code))

    /** Whether there are clothes machines (the lockers) to give clothes away at: a dashboard banner opens them only then. */
    suspend fun hasClothesMachines(): Boolean = welbeNixService.getLockers().awaitCallback().data.orEmpty().isNotEmpty()

    /** The clothes machines' addresses (the lockers), none where the answer has none. */
    fun getAddresses(): io.reactivex.rxjava3.core.Single<List<com.renneno.ecommerce.data.api.models.WelbeNixAddress>> =
        welbeNixService.getLockers().map { it.data.orEmpty() }

    /** The WelbeNix coupons screen's: the coupons at [url] (a path with its query), none where the answer has none. */
    fun getCoupons(url: String) = welbeNixService.getWelbeNixCoupons(url).map { it.data.orEmpty() }

    /** The customer's coupons that aren't archived, newest first, 20 a page from page 1. */
    fun getCouponsPager() = androidx.paging.Pager(androidx.paging.PagingConfig(pageSize = 20, enablePlaceholders = false)) {
        object : androidx.paging.PagingSource<Int, com.renneno.ecommerce.data.api.models.WelbeNixCoupon>() {
            override fun getRefreshKey(state: androidx.paging.PagingState<Int, com.renneno.ecommerce.data.api.models.WelbeNixCoupon>): Int? = null
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, com.renneno.ecommerce.data.api.models.WelbeNixCoupon> = runCatching {
                val page = params.key ?: 1
                val coupons = getCoupons("/coupons?limit=20&page=$page&archived=false&sortField=assignmentDate&sortOrder=desc").awaitCallback()
                LoadResult.Page(coupons, if (page == 1) null else page - 1, if (coupons.size < 20) null else page + 1)
            }.getOrElse { LoadResult.Error(it) }
        }
    }

    /** The account version's pager of [type] coupons: this build's list has one kind, [getCouponsPager]'s. */
    fun getCouponsPager(type: String) = getCouponsPager()

    /** [merge] under the account version's name. */
    fun mergeCoupons(couponIds: List<String>) = merge(couponIds)

    /** Merges the coupons of [couponIds] into one (the stand-in sums their values). */
    fun merge(couponIds: List<String>) = welbeNixService.mergeWelbeNixCoupons(mapOf("couponIds" to couponIds))

    fun archive(coupon: com.renneno.ecommerce.data.api.models.WelbeNixCoupon) = welbeNixService.archiveWelbeNixCoupon(coupon.id)

    /** The clothes machines to choose from: [getAddresses]. */
    val clothesMachines get() = getAddresses()

    suspend fun isAnyCouponAvailableForUse(): Boolean {
        return !subscriptionService.getCoupons(
            buildMap<String, Any> {
                put("availableForUse", true)
                // One result is enough to answer the yes/no question.
                put("limit", 1)
            }
        ).data.isNullOrEmpty()
    }

    suspend fun submitGiveAway(
        address: ClothesGivingAwayAddress,
        totalBags: Int,
        type: DonationType,
        pickUpDate: Instant,
        marketingPermission: Boolean,
    ) {
        try {
            val donation = mapOf(
                "first_name" to address.firstName,
                "last_name" to address.lastName,
                "shipping_city" to address.city,
                "shipping_street_name" to address.street,
                "shipping_street_number" to address.building,
                "shipping_phone" to address.phoneNumber,
                "shipping_voivodeship" to address.voivodeship,
                "shipping_postal_code" to address.postalCode,
                "email" to address.email,
                "delivery_type" to when (type) {
                    DonationType.COURIER -> "courier"
                    DonationType.MANUAL -> "pickup"
                },
                "total_bags" to totalBags,
                "selected_pick_up_date" to pickUpDate.atZone(ZoneId.systemDefault()).toLocalDate()
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                "marketing_consent" to marketingPermission
            )
            welbeNixService.postDonations(mapOf("donation" to donation)).awaitCallback()
        } catch (t: Throwable) {
            // An HTTP error with no readable body falls through without throwing, so the call
            // returns normally. Any non-HTTP failure is rethrown unchanged.
            if (t is HttpException) {
                // Prefer the server's "data.error" message, otherwise the raw error body
                t.response()?.errorBody()?.string()?.let { message ->
                    val errorMessage = runCatching { JSONObject(message) }.getOrNull()
                        ?.optJSONObject("data")
                        ?.optString("error")
                        ?.takeIf { it.isNotEmpty() }
                        ?: message
                    // The server message and HTTP status code are carried into ApiException for
                    // the caller.
                    throw ApiException(errorMessage, t.code())
                }
            } else throw t
        }
    }
}
