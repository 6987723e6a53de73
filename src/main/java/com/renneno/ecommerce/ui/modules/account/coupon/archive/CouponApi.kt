package com.renneno.ecommerce.ui.modules.account.coupon.archive

import com.renneno.ecommerce.data.api.models.DiscountCode
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.WelbeNixCoupon
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The coupon archive's and add-code screen's calls of the shop service (declared nowhere; written from the view model's calls): a code or coupon goes by its id. */
class CouponApi(private val service: Service) {

    interface Service {
        @GET("discount_codes")
        fun getDiscountCodes(): Single<List<DiscountCode>>

        /** A page of coupons at [url], a path with its query. */
        @GET
        fun getCouponsPage(@Url url: String, @Query("limit") limit: Int?): Single<FlareonResponse<List<WelbeNixCoupon>>>

        @POST("discount_codes")
        fun addDiscountCode(@Body body: Map<String, String>): Completable

        @DELETE("discount_codes/{id}")
        fun deleteDiscountCode(@Path("id") id: String): Completable

        @PUT("discount_codes/{id}/unarchive")
        fun unArchiveCode(@Path("id") id: String): Completable

        @PUT("coupons/{id}/unarchive")
        fun unArchiveCoupon(@Path("id") id: String): Completable
    }

    fun getDiscountCodes() = service.getDiscountCodes()

    /** A page of coupons; one without data holds none. */
    class CouponsPage(val data: List<WelbeNixCoupon>)

    fun getCouponsPage(url: String, limit: Int?): Single<CouponsPage> =
        service.getCouponsPage(url, limit).map { CouponsPage(it.data.orEmpty()) }

    /** Adds the code of [body]'s "code" to the customer's discount codes (the add-code screen). */
    suspend fun addDiscountCode(body: Map<String, String>) = service.addDiscountCode(body).await()

    fun deleteDiscountCode(discountCode: DiscountCode) = service.deleteDiscountCode(discountCode.id)

    fun unArchiveMyCode(discountCode: DiscountCode) = service.unArchiveCode(discountCode.id)

    fun unArchiveMyCoupon(coupon: WelbeNixCoupon) = service.unArchiveCoupon(coupon.id)
}
