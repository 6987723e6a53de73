package com.renneno.ecommerce.ui.modules.account.coupon.archive

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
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

/** The coupon archive's, add-code and coupon screens' calls of the shop service (declared nowhere; written from the view model's calls): a code or coupon goes by its id. */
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

        @PUT("coupons/{id}/archive")
        fun archiveCoupon(@Path("id") id: String): Completable

        @PUT("discount_codes/{id}/archive")
        fun archiveCode(@Path("id") id: String): Completable

        @POST("coupons/merge")
        fun mergeCoupons(@Body body: Map<String, List<String>>): Completable
    }

    /** The shop service itself (the coupon screen's discount codes and merge). */
    val api: Service get() = service

    fun getDiscountCodes() = service.getDiscountCodes()

    /** A page of coupons; one without data holds none. */
    class CouponsPage(val data: List<WelbeNixCoupon>) {
        val coupons get() = data
    }

    fun getCouponsPage(url: String, limit: Int?): Single<CouponsPage> =
        service.getCouponsPage(url, limit).map { CouponsPage(it.data.orEmpty()) }

    /** Adds the code of [body]'s "code" to the customer's discount codes (the add-code screen). */
    suspend fun addDiscountCode(body: Map<String, String>) = service.addDiscountCode(body).await()

    fun deleteDiscountCode(discountCode: DiscountCode) = service.deleteDiscountCode(discountCode.id)

    fun unArchiveMyCode(discountCode: DiscountCode) = service.unArchiveCode(discountCode.id)

    fun unArchiveMyCoupon(coupon: WelbeNixCoupon) = service.unArchiveCoupon(coupon.id)

    fun fetchCoupons(url: String, limit: Int?) = getCouponsPage(url, limit)

    fun archive(coupon: WelbeNixCoupon) = service.archiveCoupon(coupon.id)

    fun archiveDiscountCode(discountCode: DiscountCode) = service.archiveCode(discountCode.id)

    /** The customer's coupons that aren't archived, newest first, [limit] (20 unless given) a page. */
    fun couponsPaging(limit: Int?): Pager<Int, Any> = (limit ?: 20).let { size ->
        Pager(PagingConfig(pageSize = size, enablePlaceholders = false)) { CouponsPagingSource(size) }
    }

    private inner class CouponsPagingSource(private val limit: Int) : PagingSource<Int, Any>() {
        override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = runCatching {
            val page = params.key ?: 1
            val coupons = getCouponsPage("/coupons?archived=false&page=$page&sortField=assignmentDate&sortOrder=desc", limit).await().data
            LoadResult.Page<Int, Any>(coupons, if (page == 1) null else page - 1, if (coupons.size < limit) null else page + 1)
        }.getOrElse { LoadResult.Error(it) }
    }
}
