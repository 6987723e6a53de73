/*
 * Declares the HTTP calls the app makes for accounts and sign-in, agreements, wish lists,
 * products, search and recommendations, reviews, addresses, carts and checkout, orders, store
 * availability and loyalty cards, for Retrofit to implement. Each method maps to one request built
 * from its annotations: @Path arguments fill placeholders, @Query and @QueryMap arguments form the
 * query string, and the @Body argument goes to the configured converter. Results are cold RxJava 3
 * Single or Completable values, so nothing is sent until subscription and every new subscription
 * sends the request again. The interface holds no state of its own.
 */
package app.network.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.AnalyticsTopCategory
import com.renneno.ecommerce.data.api.models.CancelOrderRequest
import com.renneno.ecommerce.data.api.models.CancelReason
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartFrameWithId
import com.renneno.ecommerce.data.api.models.CartProductOption
import com.renneno.ecommerce.data.api.models.CartWithOnlyItems
import com.renneno.ecommerce.data.api.models.Country
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.data.api.models.CustomerToken
import com.renneno.ecommerce.data.api.models.DeliveryDelay
import com.renneno.ecommerce.data.api.models.DeliveryTime
import com.renneno.ecommerce.data.api.models.EmailValidationResult
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.InStoreAvailability
import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.data.api.models.LoyaltyCardResult
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.PayPalConfirmBody
import com.renneno.ecommerce.data.api.models.PayPalExpressRequestBody
import com.renneno.ecommerce.data.api.models.PayPalExpressToken
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.api.models.ProductsV3Response
import com.renneno.ecommerce.data.api.models.Quantity
import com.renneno.ecommerce.data.api.models.QuarticonResponse
import com.renneno.ecommerce.data.api.models.RegionsResponse
import com.renneno.ecommerce.data.api.models.ReviewResult
import com.renneno.ecommerce.data.api.models.SearchIntentClarification
import com.renneno.ecommerce.data.api.models.Showroom
import com.renneno.ecommerce.data.api.models.StoreConfig
import com.renneno.ecommerce.data.api.models.StoreCountry
import com.renneno.ecommerce.data.api.models.SubmitOrderResult
import com.renneno.ecommerce.data.api.models.TaxonomyCategory
import com.renneno.ecommerce.data.api.models.UrlMapper
import com.renneno.ecommerce.data.api.models.Wardrobe
import com.renneno.ecommerce.data.api.models.WishListContainer
import com.renneno.ecommerce.data.api.models.YouMayAlsoLikeRequest
import com.renneno.ecommerce.data.api.models.YouMayAlsoLikeResponse

import okhttp3.ResponseBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin would compile parameter types such as Map<String, Any> to Java wildcard
 * types like Map<String, ? extends Object>. Retrofit rejects parameter types containing wildcards
 * when it builds the service, and placing the annotation here covers every method.
 */
@JvmSuppressWildcards
interface EcommerceApiService {
    /**
     * Like every Completable method here, this completes on a 2xx status and discards any response
     * body, while a non-2xx status arrives as an HttpException error.
     */
    @POST("/customers")
    fun login(@Body loginData: Map<String, Any>): Completable

    /**
     * Posts the social sign-in credentials as a CustomerToken and receives a CustomerToken back
     * inside the wrapper; the Google call below has the same shape.
     */
    @POST("/customers/fb")
    fun loginWithFacebook(@Body credentials: CustomerToken): Single<FlareonResponse<CustomerToken>>

    @POST("/customers/google")
    fun loginWithGoogle(@Body credentials: CustomerToken): Single<FlareonResponse<CustomerToken>>

    @POST("/customers/confirmAccount")
    fun confirmAccount(@Body loginData: Map<String, Any>): Completable

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * slash-prefixed paths resolve from the host root; both reach the same endpoint only when the
     * base URL has no path segment. The Boolean is sent as true or false.
     */
    @GET("customers/me")
    fun getCustomer(@Query("includeSubscription") includeSubscription: Boolean): Single<FlareonResponse<Customer>>

    /**
     * Sends the changed fields as a map, and the reply carries no customer, so a caller must call
     * getCustomer to see the stored result.
     */
    @PUT("/customers/me")
    fun updateCustomer(@Body data: Map<String, Any>): Completable

    /** Cancels the signed-in customer's loyalty subscription (the subscription cancel dialog). */
    @DELETE("/customers/me/subscription")
    fun cancelLoyaltySubscription(): Completable

    @PUT("/customers/me/password")
    fun changePassword(@Body passwordData: Map<String, String>): Completable

    @HTTP(
        method = "DELETE",
        path = "/customers/me",
        hasBody = true,
    )
    fun deleteAccount(@Body emailData: Map<String, String>): Completable

    @POST("/customers/requestPasswordResetEmail")
    fun requestPasswordReset(@Body data: Map<String, String>): Completable

    @POST("/customers/resetPassword")
    fun resetPassword(@Body passwordData: Map<String, String>): Completable

    @POST("/customers/token")
    fun requestCustomerToken(@Body credentials: Map<String, String>): Single<FlareonResponse<CustomerToken>>

    @GET("/wishlists")
    fun getWishList(): Single<FlareonResponse<WishListContainer>>

    /**
     * Returns the whole updated WishListContainer rather than a bare acknowledgement, so the list
     * can be refreshed from this result without calling getWishList.
     */
    @POST("/wishlists/add")
    fun addToWishList(@Body productId: Map<String, Int>): Single<FlareonResponse<WishListContainer>>

    @DELETE("/wishlists/remove/{id}")
    fun removeFromWishList(@Path("id") productWishListId: Int): Single<FlareonResponse<WishListContainer>>

    @GET("/wishlists/quantity")
    fun getWishListQuantity(): Single<FlareonResponse<Quantity>>

    /**
     * Unlike most calls, the result is a bare UrlMapper with no wrapper. Retrofit percent-encodes
     * the url value, so any ? or & inside it stays within this one parameter.
     */
    @GET("/url_mapper/list_page")
    fun getUrlMapping(@Query("url") url: String): Single<UrlMapper>

    @GET("/products/{sku}/deliveryDelay")
    fun getDeliveryDelay(
        @Path("sku") sku: String,
        @Query("quantity") quantity: Int,
    ): Single<FlareonResponse<DeliveryDelay>>

    @GET("/products")
    fun getProducts(@QueryMap queries: Map<String, Any?>): Single<FlareonResponse<ProductResult>>

    @GET("/agreements")
    fun getAgreements(): Single<FlareonResponse<List<Agreement>>>

    /**
     * The path ends in a fixed 2, so this call always targets that one agreement, whatever the
     * body holds.
     */
    @POST("/agreements/2")
    fun acceptAgreement(@Body data: Map<String, Any?>): Completable

    @POST("/agreements")
    fun createAgreement(@Body data: Map<String, Any>): Completable

    /**
     * Reads the customer's orders V3 path filtered by sku and categoryId; the result maps string
     * keys to lists of Wardrobe entries.
     */
    @GET("/customers/me/orders/V3")
    fun getWardrobe(@Query("sku") sku: String, @Query("categoryId") categoryId: String): Single<FlareonResponse<Map<String, List<Wardrobe>>>>

    /** The value of an attribute (the size) that the customer's wardrobe suggests for a product, with its message (the size chooser's fitting suggestion). */
    @GET("/customers/me/wardrobe/suggestion")
    fun getWardrobeSingleAttributeSuggestion(@Query("gateway") gateway: String, @Query("attribute") recommendedAttribute: String, @Query("userId") userId: Int?,
        @Query("seriesId") seriesId: String?, @Query("localization") localization: String, @Query("sku") skuGk: String,
        @Query("requestId") requestId: String?): Single<FlareonResponse<Map<String, String>>>

    @POST("/products/{id}/notify_when_available")
    fun notifyWhenAvailable(@Path("id") productId: Int, @Body data: Map<String, Any?>): Completable

    @POST("/agreements/newsletterSubscriptionConfirm")
    fun confirmNewsletterSubscription(@Body data: Map<String, Any?>): Completable

    @POST("/products/{sku}/reviews")
    fun postReview(@Path("sku") sku: String, @Body review: Map<String, Any?>): Completable

    /**
     * Same map-of-lists shape as getWardrobe, but from the V2 path with no filters.
     */
    @GET("/customers/me/orders/V2")
    fun getOrdersV2(): Single<FlareonResponse<Map<String, List<Order>>>>

    @GET("/customers/me/orders/{orderId}")
    fun getOrder(@Path("orderId") orderId: String): Single<FlareonResponse<Order>>

    /** An order's document (wms_documents' document_symbol): the PDF, Base64-encoded. */
    @GET("/customers/me/orders/{orderId}/documents/{documentId}")
    fun getOrderDocument(@Path("orderId") orderId: String, @Path("documentId") documentId: String): Single<FlareonResponse<String>>

    /** The SKUs of the products the signed-in customer has reviewed. */
    @GET("/customers/me/reviews/skus")
    fun getReviewedSkus(): Single<FlareonResponse<List<String>>>

    @GET("/reviews/{sku}")
    fun getReviews(@Path("sku") sku: String, @Query("page") page: Int): Single<FlareonResponse<ReviewResult>>

    /**
     * Because the type is Response<ResponseBody>, the Single emits for any HTTP status, 4xx
     * included, and errors only on transport failure; the caller decides from the status code and
     * must close the raw body.
     */
    @GET("/validation/postal_code")
    fun validatePostalCode(@Query("postal_code") postalCode: String, @Query("country") country: String): Single<Response<ResponseBody>>

    @GET("/countries")
    fun getCountries(): Single<FlareonResponse<List<Country>>>

    @GET("/countries/{countryCode}/regions")
    fun getRegions(@Path("countryCode") countryCode: String): Single<FlareonResponse<RegionsResponse>>

    @GET("/addresses")
    fun getAddresses(): Single<FlareonResponse<List<Address>>>

    /**
     * The address writes all return Completable, so the saved records are seen only by calling
     * getAddresses again.
     */
    @POST("/addresses")
    fun addAddress(@Body address: Address): Completable

    @PUT("/addresses/{id}")
    fun updateAddress(@Path("id") addressId: Int, @Body address: Address): Completable

    @DELETE("/addresses/{id}")
    fun deleteAddress(@Path("id") addressId: Int): Completable

    /**
     * Returns the full cart, while the two api/v3 calls below fetch only the items or only the
     * frame, so each part can be reloaded separately.
     */
    @GET("/cart/{id}")
    fun getCart(@Path("id") cartId: String): Single<FlareonResponse<Cart>>

    @GET("/api/v3/cart/{id}/only-items")
    fun getCartItems(@Path("id") cartId: String): Single<FlareonResponse<CartWithOnlyItems>>

    @GET("/api/v3/cart/{id}/only-frame")
    fun getCartFrame(@Path("id") cartId: String): Single<FlareonResponse<CartFrameWithId>>

    /**
     * Removes several items at once: the body maps a key to a list of item ids, and the result
     * holds only the items. With no leading slash, the path sits under the base URL's path.
     */
    @HTTP(method = "DELETE", path = "api/v3/cart/{id}/items", hasBody = true)
    fun removeCartItems(@Path("id") cartId: String, @Body itemIds: Map<String, List<Int>>): Single<FlareonResponse<CartWithOnlyItems>>

    /**
     * Single-item form on the older cart path: the body maps a key to one Int id, and the full
     * Cart comes back.
     */
    @HTTP(method = "DELETE", path = "cart/{id}/items", hasBody = true)
    fun removeCartItem(@Path("id") cartId: String, @Body itemId: Map<String, Int>): Single<FlareonResponse<Cart>>

    /**
     * Like the other cart setters, it posts a map and returns the whole Cart after the change, in
     * the same response.
     */
    @POST("cart/{cartId}/set_billing_address")
    fun setBillingAddress(@Path("cartId") cartId: String, @Body addressData: Map<String, Any?>): Single<FlareonResponse<Cart>>

    @POST("cart/{cartId}/set_shipping_address")
    fun setShippingAddress(@Path("cartId") cartId: String, @Body addressData: Map<String, Any?>): Single<FlareonResponse<Cart>>

    @POST("cart/{cartId}/set_shipping_method")
    fun setShippingMethod(@Path("cartId") cartId: String, @Body methodData: Map<String, Any?>): Single<FlareonResponse<Cart>>

    @POST("cart/{cartId}/set_payment_method")
    fun setPaymentMethod(@Path("cartId") cartId: String, @Body data: Map<String, Any?>): Single<FlareonResponse<Cart>>

    @POST("/cart")
    fun createCart(): Single<FlareonResponse<String>>

    /**
     * Returns the full Cart, whereas update-quote-item below returns only the items.
     */
    @PATCH("/cart/{id}")
    fun updateCart(
        @Path("id") cartId: String,
        @Body productInfo: Map<String, Any?>,
    ): Single<FlareonResponse<Cart>>

    @POST("/api/v3/cart/{id}/update-quote-item")
    fun updateQuoteItem(
        @Path("id") cartId: String,
        @Body item: Map<String, Any?>,
    ): Single<FlareonResponse<CartWithOnlyItems>>

    @PATCH("cart/{cartId}/items/{itemId}")
    fun updateCartItem(
        @Path("cartId") cartId: String,
        @Path("itemId") itemId: Int,
        @Body quantity: Map<String, Int>,
    ): Single<FlareonResponse<Cart>>

    @POST("/cart/{cartId}/change_product_option")
    fun changeProductOption(
        @Path("cartId") cartId: String,
        @Body body: CartProductOption,
    ): Single<FlareonResponse<Cart>>

    @POST("/cart/{cartId}/submit_order")
    fun submitOrder(
        @Path("cartId") cartId: String,
        @Body data: Map<String, Any?>,
    ): Single<FlareonResponse<SubmitOrderResult>>

    /**
     * Both ids go in the query string, and their wire names differ from the Kotlin ones: oldCartId
     * is sent as sourceCartId and newCartId as destinationCartId. Swapping the arguments therefore
     * merges in the opposite direction.
     */
    @POST("/cart/merge_carts")
    fun mergeCarts(
        @Query("sourceCartId") oldCartId: String,
        @Query("destinationCartId") newCartId: String,
    ): Completable

    @POST("/api/v3/cart/{id}/set-order-params")
    fun setOrderParams(@Path("id") cartId: String, @Body body: Map<String, Any?>): Completable

    @GET("cart/{cartId}/estimated_shipping")
    fun getEstimatedShipping(@Path("cartId") cartId: String): Single<FlareonResponse<DeliveryTime>>

    @POST("cart/{cartId}/set_guest_email")
    fun setGuestEmail(@Path("cartId") cartId: String, @Body emailData: Map<String, String?>): Single<FlareonResponse<Cart>>

    @POST("cart/{cartId}/apply_coupon")
    fun applyCoupon(@Path("cartId") cartId: String, @Body couponData: Map<String, String?>): Single<FlareonResponse<Cart>>

    @DELETE("/cart/{cartId}/remove_coupon")
    fun removeCoupon(@Path("cartId") cartId: String): Single<FlareonResponse<Cart>>

    /**
     * Applying a cashback coupon yields only Completable, while removing one returns the Cart, so
     * after applying, the cart must be fetched again to see the effect.
     */
    @POST("/cart/{cartId}/apply_cashback_coupon")
    fun applyCashbackCoupon(@Path("cartId") cartId: String, @Body couponData: Map<String, String?>): Completable

    @POST("/cart/{cartId}/remove_cashback_coupon")
    fun removeCashbackCoupon(@Path("cartId") cartId: String): Single<FlareonResponse<Cart>>

    @GET("/categories/main")
    fun getMainCategories(@Query("gender") gender: String): Single<FlareonResponse<List<ProductCategory>>>

    @GET("/categories/{categoryId}/children")
    fun getCategoryChildren(@Path("categoryId") categoryId: Int): Single<FlareonResponse<TaxonomyCategory>>

    /**
     * A null userId makes Retrofit omit user_id entirely, so such a call sends only device_id and
     * page.
     */
    @GET("/recommendations/you_may_also_like")
    fun getYouMayAlsoLike(
        @Query("user_id") userId: Int?,
        @Query("device_id") deviceId: String,
        @Query("page") page: Int,
    ): Single<FlareonResponse<List<Product>>>


    /**
     * type fills the last path segment. Each nullable query argument is left out when null, and
     * the result uses QuarticonResponse rather than the wrapper used elsewhere.
     */
    @GET("/recommendations/{type}")
    fun getRecommendations(
        @Path("type") type: String,
        @Query("user_id") userId: Int?,
        @Query("device_id") deviceId: String,
        @Query("product_id") productId: Int?,
        @Query("sku") sku: String?,
        @Query("upsell") upsell: Boolean?,
        @Query("limit") limit: Int?,
    ): Single<QuarticonResponse<ProductResult>>

    /**
     * Moves the inputs from query parameters into a typed POST body and returns an unwrapped
     * YouMayAlsoLikeResponse.
     */
    @POST("/recommendations/you_may_also_like_v2")
    fun getYouMayAlsoLikeV2(
        @Body request: YouMayAlsoLikeRequest,
    ): Single<YouMayAlsoLikeResponse>

    /**
     * A GET that returns Completable, so only the status counts and any body is dropped.
     */
    @GET("/recommendations/refresh_user")
    fun refreshUserRecommendations(
        @Query("user_id") userId: Int?,
        @Query("device_id") deviceId: String,
        @Query("medium") medium: String,
    ): Completable

    @GET("/stores")
    fun getStores(): Single<FlareonResponse<List<StoreCountry>>>

    @GET("/stores/config")
    fun getStoreConfig(): Single<FlareonResponse<StoreConfig>>

    @GET("/availability/v2/{id}")
    fun getShowroomAvailability(
        @Path("id") productId: Int,
        @Query("city") city: String,
        @Query("size") size: Int,
    ): Single<FlareonResponse<List<Showroom>>>

    /**
     * The SKU goes in the path and any other filters in the query map, under the same
     * no-null-values rule.
     */
    @GET("/availability/in-stores/{productSku}")
    fun getInStoreAvailability(
        @Path("productSku") productSku: String,
        @QueryMap queries: Map<String, Any?>,
    ): Single<FlareonResponse<List<InStoreAvailability>>>

    @GET("/availability/cities")
    fun getCities(
        @Query("q") searchQuery: String,
    ): Single<FlareonResponse<List<String>>>

    @GET("/loyalty_cards")
    fun getLoyaltyCards(): Single<FlareonResponse<LoyaltyCardResult>>

    @POST("/loyalty_cards/{cardCode}/assign_order")
    fun assignLoyaltyCardOrder(@Path("cardCode") cardCode: String, @Body body: Map<String, String>): Completable

    /**
     * Pages through a card's orders by page and limit, in the order named by sortMode.
     */
    @GET("/loyalty_cards/{id}/orders")
    fun getLoyaltyCardOrders(
        @Path("id") cardId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("sortMode") sortMode: String,
    ): Single<FlareonResponse<List<Order>>>

    @GET("/loyalty_cards/{id}/orders/{orderId}")
    fun getLoyaltyCardOrder(
        @Path("id") cardId: String,
        @Path("orderId") orderId: String,
    ): Single<FlareonResponse<Order>>

    /**
     * The only input is a query flag, so this POST goes out with an empty body.
     */
    @POST("/loyalty_cards/new")
    fun createLoyaltyCard(@Query("notifyAboutJoining") notifyAboutJoining: Boolean): Single<FlareonResponse<LoyaltyCard>>

    @PATCH("/loyalty_cards/{id}")
    fun updateLoyaltyCard(@Path("id") id: String, @Body body: Map<String, String?>): Single<FlareonResponse<LoyaltyCard>>

    /** [updateLoyaltyCard] under the name the programme's join of another version calls. */
    @PATCH("/loyalty_cards/{id}")
    fun updateCard(@Path("id") id: String, @Body body: Map<String, String?>): Single<FlareonResponse<LoyaltyCard>>

    @GET("/e-products/carousel")
    fun getProductCarousel(@QueryMap query: Map<String, @JvmSuppressWildcards Any?>): Single<FlareonResponse<ProductResult>>

    @GET("/api/v3/products")
    fun getProductsV3(@QueryMap query: Map<String, @JvmSuppressWildcards Any?>): Single<FlareonResponse<ProductsV3Response>>

    /** A configurator by its code, from the product of [sku] (the configurator screen's; written from its repository call). */
    @GET("/configurators/{code}")
    fun getConfigurator(@Path("code") code: String, @Query("sku") sku: String?): Single<FlareonResponse<com.renneno.ecommerce.data.api.models.Configurator>>

    @GET("/e-products")
    fun getEProducts(@QueryMap query: Map<String, @JvmSuppressWildcards Any?>): Single<FlareonResponse<ProductResult>>

    @GET("/search/carousel")
    fun getSearchCarousel(@QueryMap query: Map<String, @JvmSuppressWildcards Any?>): Single<FlareonResponse<ProductResult>>

    @GET("/search")
    fun searchProducts(@QueryMap query: Map<String, @JvmSuppressWildcards Any?>): Single<FlareonResponse<ProductResult>>

    @GET("/search/intent_clarification")
    fun getSearchIntentClarification(@QueryMap query: Map<String, @JvmSuppressWildcards Any?>): Single<FlareonResponse<SearchIntentClarification>>

    @GET("/product_bundles/lift")
    fun getLiftBundle(
        @Query("sku") sku: String,
        @Query("showProducts") showProducts: Boolean,
    ): Single<FlareonResponse<ProductResult>>

    @GET("/product_bundles/test_recommendation_bundle")
    fun getTestRecommendationBundle(
        @Query("sku") sku: String?,
    ): Single<FlareonResponse<ProductResult>>

    /**
     * Each id in categoryIds becomes its own repeated categoryIds[] parameter. A null list, sku or
     * type leaves that parameter out, while showProducts is always sent.
     */
    @GET("/product_bundles")
    fun getProductBundles(
        @Query("sku") sku: String?,
        @Query("categoryIds[]") categoryIds: List<Int>?,
        @Query("showProducts") showProducts: Boolean,
        @Query("type") type: String?,
    ): Single<FlareonResponse<ProductResult>>

    @POST("/ppg-subscribers")
    fun subscribePpg(@Body data: Map<String, Any?>): Completable

    @POST("/newsletter/subscribe")
    fun subscribeNewsletter(@Body data: Map<String, Any?>): Completable

    @DELETE("/ppg-subscribers")
    fun unsubscribePpg(@Query("token") token: String): Completable

    @POST("/cart/{cartId}/create_paypal_express_token")
    fun createPayPalExpressToken(
        @Path("cartId") cartId: String,
        @Body data: PayPalExpressRequestBody,
    ): Single<FlareonResponse<PayPalExpressToken>>

    @POST("/cart/confirm_paypal_payment")
    fun confirmPayPalPayment(@Body body: PayPalConfirmBody): Completable

    @GET("/customers/me/orders/{orderId}/payment-url")
    fun getPaymentUrl(@Path("orderId") orderId: String): Single<FlareonResponse<String>>

    @POST("/customers/validateEmail")
    fun validateEmail(@Body body: Map<String, String?>): Single<FlareonResponse<EmailValidationResult>>

    @GET("/customers/cancelReasons")
    fun getCancelReasons(): Single<FlareonResponse<List<CancelReason>>>

    @POST("/customers/cancelOrder/{orderId}")
    fun cancelOrder(@Path("orderId") orderId: String, @Body body: CancelOrderRequest): Completable

    /**
     * Grant and revoke share one path and differ only in method: POST with an empty body here,
     * DELETE below.
     */
    @POST("/agreements/meta-capi-agreement")
    fun grantMetaCapiAgreement(): Completable

    @DELETE("/agreements/meta-capi-agreement")
    fun revokeMetaCapiAgreement(): Completable

    /**
     * Both limit and categoryId are non-null Ints, so both parameters are always sent.
     */
    @GET("/categories/analytics/top")
    fun getTopCategoriesAnalytics(@Query("limit") limit: Int, @Query("categoryId") categoryId: Int): Single<FlareonResponse<List<AnalyticsTopCategory>>>
}
