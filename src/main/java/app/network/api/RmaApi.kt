/*
 * Declares the return endpoints as RxJava Single calls: reference lists, schedules, default
 * sending addresses, order checks, lookups and creation for both customer and guest returns. Each
 * Single is cold, so the request runs only on subscription and each new subscription sends it
 * again.
 */
package app.network.api

import io.reactivex.rxjava3.core.Single
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.InStoreRma
import com.renneno.ecommerce.data.api.models.RmaAllowed
import com.renneno.ecommerce.data.api.models.RmaCreateBody
import com.renneno.ecommerce.data.api.models.RmaCreateGuestBody
import com.renneno.ecommerce.data.api.models.RmaCreateResponse
import com.renneno.ecommerce.data.api.models.RmaDefect
import com.renneno.ecommerce.data.api.models.RmaDetails
import com.renneno.ecommerce.data.api.models.RmaDictionary
import com.renneno.ecommerce.data.api.models.RmaGuestResponse
import com.renneno.ecommerce.data.api.models.RmaInStoreCreateBody
import com.renneno.ecommerce.data.api.models.RmaInStoreCreateResponse
import com.renneno.ecommerce.data.api.models.RmaScheduleItem
import com.renneno.ecommerce.data.api.models.RmaTypeItem
import com.renneno.ecommerce.data.api.models.RmaWrapper
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for returns; every call yields an Single wrapping a FlareonResponse, so the
 * envelope must be unwrapped before the payload is used.
 */
@JvmSuppressWildcards
interface RmaApi {

    /** The statements of the shop's website; without [websiteId] the default website's. */
    @GET("/rma/agreements")
    fun getRmaAgreements(@Query("website_id") websiteId: Int?): Single<FlareonResponse<List<Agreement>>>

    /**
     * The customer's default address for sending back a parcel of [weight] kg, by courier: any method, DPD, InPost
     * (written from the shipment details' calls); the data is null when the carrier has none for it.
     */
    @GET("/rma/rmaDefaultAddress")
    fun getRmaDefaultAddress(@Query("weight") weight: Float): Single<FlareonResponse<CartAddress>>

    /**
     * Weight goes out via toString, e.g. 2.5f as weight=2.5.
     */
    @GET("/rma/rmaDefaultAddressDpd")
    fun getRmaDefaultAddressDpd(@Query("weight") weight: Float): Single<FlareonResponse<CartAddress>>

    @GET("/rma/rmaDefaultAddressInPost")
    fun getRmaDefaultAddressInPost(@Query("weight") weight: Float): Single<FlareonResponse<CartAddress>>

    /**
     * The id is URL-encoded into the path, so an id like a/b becomes /rma/a%2Fb rather than a
     * deeper path.
     */
    @GET("/rma/{id}")
    fun getRmaById(@Path("id") id: String): Single<FlareonResponse<RmaDetails>>

    /**
     * limit is a non-null Int, so it is always sent, even as limit=0.
     */
    @GET("/in_store_returns")
    fun getInStoreReturns(
        @Query("limit") limit: Int,
    ): Single<FlareonResponse<List<InStoreRma>>>

    @GET("/rma/customerRmas")
    fun getCustomerRmas(): Single<FlareonResponse<RmaWrapper>>

    /**
     * The string map is serialized as the request body by the configured converter.
     */
    @POST("/rma/rmaInitializationOrderData")
    fun getRmaInitializationOrderData(@Body body: Map<String, String>): Single<FlareonResponse<RmaAllowed>>

    /**
     * Guest counterpart of getRmaInitializationOrderData, with the same body shape and result
     * type.
     */
    @POST("/rma/rmaGuestInitializationOrderData")
    fun getRmaGuestInitializationOrderData(@Body body: Map<String, String>): Single<FlareonResponse<RmaAllowed>>

    @POST("/in_store_returns")
    fun createInStoreRma(@Body body: RmaInStoreCreateBody): Single<FlareonResponse<RmaInStoreCreateResponse>>

    @GET("/rma/rmaDictionary")
    fun getRmaDictionary(): Single<FlareonResponse<RmaDictionary>>

    /**
     * Because the Single is cold, retrying or resubscribing posts this body again.
     */
    @POST("/rma/createRma")
    fun createRma(@Body body: RmaCreateBody): Single<FlareonResponse<RmaCreateResponse>>

    @GET("/rma/rmaTypeList")
    fun getRmaTypeList(): Single<FlareonResponse<List<RmaTypeItem>>>

    /**
     * Takes a plain string map body and returns the guest-specific response model.
     */
    @POST("/rma/rmaInitializeGuest")
    fun initializeGuestRma(
        @Body body: Map<String, String>,
    ): Single<FlareonResponse<RmaGuestResponse>>

    /**
     * Both values are required and sent as given, e.g. country=X&postcode=12-345.
     */
    @GET("/rma/rmaTimetableSchedule")
    fun getRmaTimetableSchedule(
        @Query("country") country: String,
        @Query("postcode") postcode: String,
    ): Single<FlareonResponse<List<RmaScheduleItem>>>

    @GET("/rma/rmaDefects")
    fun getRmaDefects(): Single<FlareonResponse<List<RmaDefect>>>

    /**
     * Decodes into the same RmaDetails model as getRmaById.
     */
    @GET("/in_store_returns/{id}")
    fun getInStoreReturnById(@Path("id") id: String): Single<FlareonResponse<RmaDetails>>

    /**
     * Guest counterpart of createRma with its own body type but the same response model.
     */
    @POST("/rma/createGuestRma")
    fun createGuestRma(@Body body: RmaCreateGuestBody): Single<FlareonResponse<RmaCreateResponse>>
}
