/*
 * Declares the Retrofit calls behind mini-games, donations, sticker pools, in-store machine
 * sessions, lockers and coupons. Reads return an RxJava Single of the decoded response, most of
 * them inside the shared response wrapper. Writes that need no reply return a Completable, which
 * signals only success or error. Paths without a leading slash resolve relative to the base URL's
 * path, while paths starting with a slash replace that path, so the two groups reach different
 * prefixes.
 */
package app.network.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import com.renneno.ecommerce.data.api.models.WelbeNixAddress
import com.renneno.ecommerce.data.api.models.WelbeNixCouponRequest
import com.renneno.ecommerce.data.api.models.WelbeNixQrRequest
import com.renneno.ecommerce.data.api.models.WelbeNixQrResponse
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.MiniGame
import com.renneno.ecommerce.data.api.models.MiniGameMyStats
import com.renneno.ecommerce.data.api.models.MiniGameRankingEntry
import com.renneno.ecommerce.data.api.models.MiniGameResultsBody
import com.renneno.ecommerce.data.api.models.StickersCaptureBody
import com.renneno.ecommerce.data.api.models.StickersPoolResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Applied to the whole interface, so generic parameter types such as the Map bodies reach Retrofit
 * without Java wildcards.
 */
@JvmSuppressWildcards
interface ShopApi {

    @GET("mobile_game_prizes/custom/active")
    fun getActiveMiniGamePrizes(@Query("gameType") gameType: String): Single<FlareonResponse<List<MiniGame>>>

    @GET("mobile_game_prizes/custom/all")
    fun getMiniGamePrizes(@Query("gameType") gameType: String): Single<FlareonResponse<List<MiniGame>>>

    /**
     * type and subType are URL-encoded into path segments; the rankings and stats calls below take
     * the same pair.
     */
    @POST("mobile_game_results/store_user_result/{type}/{subType}")
    fun postMiniGameResult(
        @Body value: MiniGameResultsBody,
        @Path("type") type: String,
        @Path("subType") subType: String,
    ): Completable

    @GET("mobile_game_results/custom/rankings/{type}/{subType}")
    fun getMiniGameRankings(
        @Path("type") type: String,
        @Path("subType") subType: String,
    ): Single<FlareonResponse<List<MiniGameRankingEntry>>>

    @GET("mobile_game_results/custom/my_stats/{type}/{subType}")
    fun getMyStats(
        @Path("type") type: String,
        @Path("subType") subType: String,
    ): Single<FlareonResponse<MiniGameMyStats>>

    @POST("/udo/donations")
    fun postDonations(@Body value: Map<String, Map<String, @JvmSuppressWildcards Any?>>): Completable

    /**
     * Decoded straight into its own response type rather than the shared wrapper.
     */
    @GET("/sticker_pools/custom/current")
    fun getCurrentStickerPool(): Single<StickersPoolResponse>

    @POST("/stickers/capture")
    fun captureStickers(@Body stickers: StickersCaptureBody): Completable

    @POST("/sticker-pool-consents/accept")
    fun acceptStickerPoolConsents(@Body value: Map<String, String>): Completable

    @GET("/sticker-pool-consents/custom/accepted-sticker-pool-ids")
    fun getAcceptedStickerPoolIds(): Single<FlareonResponse<List<String>>>

    /** The stickers exchange's claim of the pool's prize (a stand-in route: the code names none). */
    @POST("/stickers/claim-prize")
    fun claimStickerPrize(@Body value: Map<String, String>): Completable

    /**
     * The shop QR code goes into the path while the machine details go in the body; the reply is
     * decoded directly, not through the shared wrapper.
     */
    @POST("/sessions/new/in-store/{qrCode}")
    fun startWelbeNixSession(
        @Path("qrCode") shopQrCode: String,
        @Body machine: WelbeNixQrRequest,
    ): Single<WelbeNixQrResponse>

    /** A new session at a clothes machine (the request's `idLokalu`), for the customer's push subscriber: its QR code (a stand-in route: the code names none). */
    @POST("/sessions/new")
    fun requestQr(@Body request: WelbeNixCouponRequest): Single<WelbeNixQrResponse>

    @GET("/lockers")
    fun getLockers(): Single<FlareonResponse<List<WelbeNixAddress>>>

    /** A discount code the customer adds (the EAN scanner's code, as `{"code": ...}`). */
    @POST("/discount_codes")
    fun addDiscountCode(@Body body: Map<String, String>): Completable

    /**
     * Each map entry becomes a query parameter named by its key.
     */
    @GET("coupons")
    fun getCoupons(@QueryMap query: Map<String, Any?>): Single<FlareonResponse<List<Coupon>>>

    @GET("subscription_coupons/merged/codemate")
    fun getSubscriptionCoupons(): Single<FlareonResponse<List<Coupon>>>

    /** The WelbeNix coupons screen's coupons at [url], a path with its query (the coupon screen's `/coupons` pages). */
    @GET
    fun getWelbeNixCoupons(@retrofit2.http.Url url: String): Single<FlareonResponse<List<com.renneno.ecommerce.data.api.models.WelbeNixCoupon>>>

    /**
     * Uses PUT with no body, so only the coupon id in the path identifies what is archived.
     */
    @retrofit2.http.PUT("coupons/{id}/archive")
    fun archiveWelbeNixCoupon(@Path("id") id: String): Completable

    /**
     * The body maps each key to a list of strings and is sent as a JSON object of arrays.
     */
    @POST("coupons/merge")
    fun mergeWelbeNixCoupons(@Body body: Map<String, List<String>>): Completable
}
