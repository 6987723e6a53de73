/*
 * Declares the loyalty, coupon, profile and subscription endpoints as Retrofit suspend calls.
 * Calls returning Unit only report success or failure: a non-2xx response throws HttpException
 * from the suspending call, and any body is ignored. Of the calls with a payload, seven wrap it in
 * FlareonResponse, while the B2B campaign, friend referral and cart amounts calls decode their
 * response types directly.
 */
package app.network.api

import com.renneno.ecommerce.data.api.models.CartImportantAmountsResponse
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.EliteActivationRequest
import com.renneno.ecommerce.data.api.models.EliteActivationResponse
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.FriendReferralNotifyResponse
import com.renneno.ecommerce.data.api.models.LoyaltyPointsHistory
import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.data.api.models.SubscribeToPushCampaignBody
import com.renneno.ecommerce.data.api.models.SubscriptionConfig
import com.renneno.ecommerce.data.api.models.SubscriptionAgreement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from emitting wildcard generics such as Map<String, ? extends Object>, so Retrofit
 * and its converters see the declared parameter types.
 */
@JvmSuppressWildcards
interface LoyaltyApi {

    /**
     * Each entry becomes a query parameter from its value's toString; Retrofit rejects a null
     * value in a query map, so callers must drop null entries first.
     */
    @GET("/coupons")
    suspend fun getCoupons(@QueryMap map: Map<String, Any?>): FlareonResponse<List<Coupon>>

    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root.
     */
    @POST("loyalty-points/actions/notify-about-push-agreement")
    suspend fun notifyAboutPushAgreement()

    /**
     * A null sku or list omits that parameter; a list repeats the name per element, e.g. [3, 7]
     * gives categoryIds[]=3&categoryIds[]=7 with the brackets encoded.
     */
    @GET("/loyalty-points/custom/available-activities")
    suspend fun getAvailableActivities(
        @Query("sku") sku: String?,
        @Query("categoryIds[]") categoryIds: List<Int>?
    ): FlareonResponse<List<PromotionalActivity>>

    @POST("/loyalty-points/actions/notify-about-joining-to-loyalty-program")
    suspend fun notifyAboutLoyaltyJoining()

    @GET("/users/me/profile")
    suspend fun getLoyaltyProfile(): FlareonResponse<LoyaltyProgramProfile>

    /**
     * Same path as getLoyaltyProfile; only the fields put in the map are sent in the PATCH body.
     */
    @PATCH("/users/me/profile")
    suspend fun updateProfile(@Body body: Map<String, Any?>)

    @POST("/loyalty-points/actions/notify-about-b2b-campaign-participation/shared")
    suspend fun notifyAboutB2bCampaignParticipation(
        @Body body: EliteActivationRequest
    ): EliteActivationResponse

    @GET("/loyalty-points")
    suspend fun getLoyaltyPointsHistory(): FlareonResponse<List<LoyaltyPointsHistory>>

    /**
     * The Float goes out via toString, e.g. 149.99f as cartTotal=149.99.
     */
    @GET("/cart-utils/important-amounts")
    suspend fun getImportantCartAmounts(@Query("cartTotal") cartTotal: Float): CartImportantAmountsResponse

    @POST("/coupons/merge")
    suspend fun mergeCoupons(@Body coupons: Map<String, Any?>)

    /**
     * Also has no leading slash, so it resolves relative to the base URL's path.
     */
    @POST("push-campaign-subscriptions/sign-up")
    suspend fun signUpPushCampaign(@Body body: SubscribeToPushCampaignBody)

    @POST("/users/me/rejoin-loyalty-program")
    suspend fun rejoinLoyaltyProgram()

    @POST("/loyalty-points/actions/notify-about-friend-referral")
    suspend fun notifyAboutFriendReferral(
        @Body body: Map<String, String>
    ): FriendReferralNotifyResponse

    /** The loyalty subscription's price and terms in force (written from the subscription summary's call). */
    @GET("/subscriptions/config")
    suspend fun getSubscriptionConfig(): FlareonResponse<SubscriptionConfig>

    /** The subscription regulations' agreements with the customer's answers (written from the regulations dialog's calls). */
    @GET("/subscriptions/agreements")
    suspend fun getSubscriptionAgreements(): FlareonResponse<List<SubscriptionAgreement>>

    /**
     * Sends the map as the request body; nothing is read back on success.
     */
    @POST("/subscriptions/agreements")
    suspend fun saveSubscriptionAgreements(@Body body: Map<String, Any?>)

    /** Activates the signed-in customer's subscription by a code ({"code": ...}; the subscription code's view model). */
    @POST("/subscriptions/activate_code")
    suspend fun activateSubscriptionCode(@Body body: Map<String, String>)

    /**
     * Takes the same parameters as getAvailableActivities and follows the same encoding rules.
     */
    @GET("/loyalty-points/custom/available-pdp-activities")
    suspend fun getAvailablePdpActivities(
        @Query("sku") sku: String?,
        @Query("categoryIds[]") categoryIds: List<Int>?
    ): FlareonResponse<List<PromotionalActivity>>
}
