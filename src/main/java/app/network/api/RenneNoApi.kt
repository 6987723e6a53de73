/*
 * Declares the shop backend's HTTP calls as a Retrofit interface. Each method ties one verb and
 * path to an RxJava result: Single for a decoded answer, Completable where only success or failure
 * counts, and one Observable. Retrofit builds each request from the annotations: it leaves out
 * null query values, repeats a list query's key once per element and URL-encodes path values. Many
 * answers are decoded as a map keyed by the answer's root key, so callers take out the single
 * entry. Several paths are declared more than once with other parameters or models, so each screen
 * decodes the same endpoint into its own type.
 */
package app.network.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.enums.VatIdValidationStatus
import com.renneno.ecommerce.data.api.models.About
import com.renneno.ecommerce.data.api.models.QueryLinkResponse
import com.renneno.ecommerce.data.api.models.AmbassadorResponse
import com.renneno.ecommerce.data.api.models.AmbassadorsCount
import com.renneno.ecommerce.data.api.models.AmbassadorsResponse
import com.renneno.ecommerce.data.api.models.AnnouncementScreen
import com.renneno.ecommerce.data.api.models.AppConfigButton
import com.renneno.ecommerce.data.api.models.BannerListing
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.data.api.models.BlogCategory
import com.renneno.ecommerce.data.api.models.BlogPostResponse
import com.renneno.ecommerce.data.api.models.CalendarEventsResponse
import com.renneno.ecommerce.data.api.models.CurrentForecast
import com.renneno.ecommerce.data.api.models.DashboardCategory
import com.renneno.ecommerce.data.api.models.DashboardContainersResult
import com.renneno.ecommerce.data.api.models.DeliveryPointsDpdResponse
import com.renneno.ecommerce.data.api.models.DeliveryPointsRenneNoStoreResponse
import com.renneno.ecommerce.data.api.models.DeliveryPointsInpostResponse
import com.renneno.ecommerce.data.api.models.DeliveryPointsMeestResponse
import com.renneno.ecommerce.data.api.models.DeliveryPointsPacketeryResponse
import com.renneno.ecommerce.data.api.models.DeliveryPointsPaxyResponse
import com.renneno.ecommerce.data.api.models.EasterEggResponse
import com.renneno.ecommerce.data.api.models.FaqCategory
import com.renneno.ecommerce.data.api.models.FaqVoteBody
import com.renneno.ecommerce.data.api.models.FeedbackFormResponse
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.data.api.models.ElriNiaPromotedResponse
import com.renneno.ecommerce.data.api.models.HolidayDate
import com.renneno.ecommerce.data.api.models.InAppMessageResponse
import com.renneno.ecommerce.data.api.models.LandingPage
import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplateResponse
import com.renneno.ecommerce.data.api.models.LoyaltySubOnboardScreen
import com.renneno.ecommerce.data.api.models.MeestPointType
import com.renneno.ecommerce.data.api.models.OnboardScreen
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageContainerEvent
import com.renneno.ecommerce.data.api.models.PaxyDeliveryPoint
import com.renneno.ecommerce.data.api.models.PostcodeCity
import com.renneno.ecommerce.data.api.models.ProductCategoryTag
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.api.models.PromoBannerResponse
import com.renneno.ecommerce.data.api.models.QuarticonResponse
import com.renneno.ecommerce.data.api.models.RedeemUserCouponBody
import com.renneno.ecommerce.data.api.models.Regulation
import com.renneno.ecommerce.data.api.models.RegulationElement
import com.renneno.ecommerce.data.api.models.ResolvedDeepLink
import com.renneno.ecommerce.data.api.models.SetUserEasterEggBody
import com.renneno.ecommerce.data.api.models.SetUserEasterEggResponse
import com.renneno.ecommerce.data.api.models.ShipmentResponse
import com.renneno.ecommerce.data.api.models.SpecialForceApplicationBody
import com.renneno.ecommerce.data.api.models.SpecialForcesResponse
import com.renneno.ecommerce.data.api.models.SplashScreenResponse
import com.renneno.ecommerce.data.api.models.StudentApplicationBody
import com.renneno.ecommerce.data.api.models.StudentApplicationConfirmBody
import com.renneno.ecommerce.data.api.models.TaxonomyContainer
import com.renneno.ecommerce.data.api.models.UserDataPreferences
import com.renneno.ecommerce.data.api.models.UserLoyaltyCardTemplateResponse
import com.renneno.ecommerce.data.api.models.UserNotification
import com.renneno.ecommerce.data.api.models.UserPreferences
import com.renneno.ecommerce.data.models.CustomQuarticonEvent

import java.time.LocalDateTime

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Keeps Kotlin from compiling generic types such as Map<String, Any> to Java wildcards in these
 * signatures, because Retrofit reads parameter types by reflection and rejects parameter types
 * that contain a wildcard.
 */
@JvmSuppressWildcards
interface RenneNoApi {

    /**
     * A null categoryId leaves category_id out of the URL, and the list arrives as the value under
     * the answer's root key.
     */
    @GET("/v1/user_notifications")
    fun getUserNotifications(@Query("category_id") categoryId: Int?): Single<Map<String, List<UserNotification>>>

    /**
     * kind is always sent, while dashboard_kind and only_selected appear only when non-null; a
     * Boolean goes out as true or false.
     */
    @GET("/v1/user_preferences")
    fun getUserPreferences(
        @Query("kind") preferencesType: String,
        @Query("dashboard_kind") dashboardType: String?,
        @Query("only_selected") onlySelected: Boolean?
    ): Single<Map<String, List<UserPreferences>>>

    /**
     * Same path as getUserNotifications; count_only switches the answer to counts, decoded as a
     * root key that maps names to integers.
     */
    @GET("/v1/user_notifications")
    fun getNotificationCount(@Query("count_only") countOnly: Boolean): Single<Map<String, Map<String, Int>>>

    /**
     * Sends the two values as a form body, where the bracketed field names produce the nested
     * product_vote keys; the response body is ignored.
     */
    @FormUrlEncoded
    @POST("/v1/product_votes")
    fun addProductVote(@Field("product_vote[value]") voteValue: Int, @Field("product_vote[sku]") sku: String): Completable

    /**
     * Each vote arrives as a map of string fields under the answer's root key.
     */
    @GET("/v1/product_votes")
    fun getProductVotes(): Single<Map<String, List<Map<String, String>>>>

    @GET("/v1/onboard_screens")
    fun getOnboardScreens(): Single<Map<String, List<OnboardScreen>>>

    @GET("/v1/subscription_runup_screens")
    fun getSubscriptionRunupScreens(): Single<Map<String, List<LoyaltySubOnboardScreen>>>

    @GET("/v1/splash_screens")
    fun getSplashScreen(): Single<SplashScreenResponse>

    /**
     * userId fills the {id} segment and is URL-encoded; the response model is decoded whole, with
     * no root-key map.
     */
    @GET("/v1/users/{id}/card_template")
    fun getUserLoyaltyCardTemplate(@Path(value = "id") userId: Int): Single<UserLoyaltyCardTemplateResponse>

    /**
     * Looks a template up by loyalty level rather than by user id, unlike
     * getUserLoyaltyCardTemplate.
     */
    @GET("/v1/card_templates")
    fun getLoyaltyCardTemplate(@Query("loyalty_level") loyaltyLevel: Int): Single<LoyaltyCardTemplateResponse>

    /**
     * Without a leading slash this path resolves below the base URL's own path, while the slashed
     * paths here replace that path from the host root; the two forms agree only when the base URL
     * has no path.
     */
    @GET("v1/shipments")
    fun getShipments(): Single<ShipmentResponse>

    /**
     * sap is URL-encoded into one path segment, so a slash in it does not split the path; the
     * point comes back under a root key.
     */
    @GET("/v1/paxy_points/{sap}")
    fun getPaxyPoint(@Path("sap") sap: String): Single<Map<String, PaxyDeliveryPoint>>

    /** The DPD pick-up points by a phrase, or around a spot (the DPD pick-up screen). */
    @GET("/v1/maps/dpd_points/search")
    fun getDpdPickupPoints(@Query("phrase") phrase: String?, @Query("lat") lat: Double?, @Query("lng") lng: Double?, @Query("radius") radius: Double?):
        Single<com.renneno.ecommerce.data.api.models.DpdPickupPointsResponse>

    /**
     * Shares its path with getPaxyPointsNear and searchPaxyPoints; this form sends only the
     * phrase, which must be non-null.
     */
    @GET("/v1/maps/paxy_points/search")
    fun getPaxyPoints(@Query("phrase") phrase: String): Single<com.renneno.ecommerce.data.api.models.PaxyPointsResponse>

    /**
     * Searches around coordinates at a map zoom level, and run_callback is sent as true or false
     * on every call.
     */
    @GET("/v1/maps/paxy_points/search")
    fun getPaxyPointsNear(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("zoom") zoom: Int,
        @Query("run_callback") runCallback: Boolean,
    ): Single<com.renneno.ecommerce.data.api.models.PaxyPointsResponse>

    /**
     * Completable discards the body: it completes on a 2xx status and errors with an HttpException
     * otherwise, so only whether the point answers reaches the caller.
     */
    @GET("/v1/inpost_points/{name}")
    fun getInpostPoint(@Path("name") pointName: String): Completable

    /**
     * Same pattern as getInpostPoint, so the outcome is only completion or error.
     */
    @GET("/v1/packetery_points/{id}")
    fun getPacketeryPoint(@Path(value = "id") pointId: String): Completable

    /** Every Packeta point (the older points screen's list). */
    @GET("/v1/packetery_points")
    fun getPickupPacketery(): Single<List<com.renneno.ecommerce.data.api.models.PacketeryPoint>>

    /** The shop's stores to collect an order from, only those of [type] ("CAFE") when given (the older store choice). */
    @GET("/v1/cart_showrooms")
    fun getCartShowrooms(@Query("type") type: String?): Single<Map<String, List<com.renneno.ecommerce.data.api.models.CartShowroom>>>

    /** The DHL service points of a delivery address's city (the older DHL points screen). */
    @GET("/v1/dhl_points")
    fun getDhlPoints(@Query("city") city: String, @Query("postal_code") postalCode: String, @Query("street") street: String):
        Single<List<com.renneno.ecommerce.data.api.models.DhlPoint>>

    /** The InPost lockers of a city, all of them when blank (the older InPost screen). */
    @GET("/v1/inpost_lockers")
    fun getPoints(@Query("city") city: String): Single<com.renneno.ecommerce.data.api.models.InpostPointsResponse>

    /** The InPost lockers within [radius] km of a spot (the older InPost screen). */
    @GET("/v1/inpost_lockers")
    fun getPointsByLocalization(@Query("lat") lat: Double, @Query("lng") lng: Double, @Query("radius") radius: Double, @Query("active") active: Boolean):
        Single<com.renneno.ecommerce.data.api.models.InpostPointsResponse>

    /** The cities with InPost lockers, those holding [query] when given (the older InPost screen). */
    @GET("/v1/inpost_cities")
    fun getInpostCities(@Query("q") query: String): Single<com.renneno.ecommerce.data.api.models.InpostCities>

    /**
     * Looked up by sap like getPaxyPoint, but as a Completable the point's data is never read.
     */
    @GET("/v1/meest_points/{sap}")
    fun getMeestPoint(@Path(value = "sap") pointId: String): Completable

    @GET("/v1/banner_listings/{id}/by_category")
    fun getBannerListings(@Path("id") categoryid: Int): Single<Map<String, BannerListing>>

    @GET("/v1/announcements")
    fun getAnnouncements(@Query(value = "platform") platform: String): Single<Map<String, List<AnnouncementScreen>>>

    /**
     * Sends the map as the body; how the LocalDateTime values are written depends on the converter
     * the Retrofit instance was built with.
     */
    @PUT("/v1/user_notifications/{id}")
    fun updateUserNotification(
        @Path("id") id: Int,
        @Body update: Map<String, @JvmSuppressWildcards LocalDateTime>
    ): Completable

    /**
     * The Any values pass unchecked to the converter, so each one must be a type it can serialize.
     */
    @POST("/v1/user_notifications/bulk_update")
    fun bulkUpdateUserNotifications(@Body update: Map<String, @JvmSuppressWildcards Any>): Completable

    /**
     * Body shape: a key mapping to a list of small integer maps, one per preference to create.
     */
    @POST("/v1/user_preferences/bulk_create")
    fun bulkCreateUserPreferences(@Body update: Map<String, @JvmSuppressWildcards List<Map<String, Int>>>): Completable

    /**
     * Body shape: a key mapping to the list of integer ids to remove, sent in a POST body.
     */
    @POST("/v1/user_preferences/bulk_delete")
    fun bulkDeleteUserPreferences(@Body update: Map<String, @JvmSuppressWildcards List<Int>>): Completable

    /**
     * Same endpoint as getHelpCategories, decoded into FaqCategory instead.
     */
    @GET("/v1/faqs")
    fun getFaqs(): Single<Map<String, List<FaqCategory>>>

    /** The help categories (the other version's help screen). */
    @GET("/v1/faqs")
    fun getHelpCategories(): Single<Map<String, List<com.renneno.ecommerce.data.api.models.HelpCategory>>>

    /**
     * Same path as getFaqCategory but decoded into HelpCategory; the id is URL-encoded into the
     * path.
     */
    @GET("/v1/faqs/{id}")
    fun getHelpCategory(@Path("id") categoryId: Int): Single<Map<String, com.renneno.ecommerce.data.api.models.HelpCategory>>

    @GET("/v1/faqs/{id}")
    fun getFaqCategory(
        @Path("id") categoryId: Int
    ): Single<Map<String, FaqCategory>>

    /**
     * The path id, named categoryId here, picks the entry, and the body is the same FaqVoteBody
     * that downvoteFaq sends.
     */
    @POST("/v1/faqs/{id}/upvote")
    fun upvoteFaq(
        @Path("id") categoryId: Int,
        @Body body: FaqVoteBody
    ): Completable

    /**
     * Mirrors upvoteFaq on the downvote path; only success or error is reported.
     */
    @POST("/v1/faqs/{id}/downvote")
    fun downvoteFaq(
        @Path("id") categoryId: Int,
        @Body body: FaqVoteBody
    ): Completable

    /**
     * Posts the form body; a rejected application surfaces as an HttpException error.
     */
    @POST("/v1/special_forces_applications")
    fun submitSpecialForceApplication(@Body body: SpecialForceApplicationBody): Completable

    /**
     * Posts the student form, while confirmStudentApplication is a separate request with its own
     * body.
     */
    @POST("/v1/student_applications")
    fun submitStudentApplication(@Body body: StudentApplicationBody): Completable

    @POST("/v1/student_applications/confirm_application")
    fun confirmStudentApplication(@Body body: StudentApplicationConfirmBody): Completable

    @GET("/v1/special_forces")
    fun getSpecialForces(): Single<SpecialForcesResponse>

    /**
     * lat, lng and show_all are sent on every call; a null radius leaves radius out of the URL.
     */
    @GET("/v1/renneno_stores")
    fun getNearbyRenneNoStores(
        @Query(value = "lat") lat: Double,
        @Query(value = "lng") lng: Double,
        @Query(value = "radius") radius: Int?,
        @Query(value = "show_all") showAll: Boolean
    ): Single<Map<String, List<RenneNoStore>>>

    /**
     * Both filters are optional, so with both null the request carries no query at all.
     */
    @GET("/v1/renneno_stores")
    fun getRenneNoStoresByPhrase(
        @Query("phrase") phrase: String?,
        @Query("type") type: String?
    ): Single<Map<String, List<RenneNoStore>>>

    /**
     * Same Completable pattern as the point lookups above, so the store's data is not returned.
     */
    @GET("/v1/renneno_stores/{id}")
    fun getRenneNoStore(@Path(value = "id") pointId: String): Completable

    /**
     * Shares PUT /v1/users/{id} with updateUserData and uploadUserPhoto; this form sends a free
     * map, so only the given keys go out.
     */
    @PUT("/v1/users/{id}")
    @JvmSuppressWildcards
    fun updateUser(
        @Path(value = "id") userId: Int,
        @Body update: Map<String, Any>
    ): Completable

    @GET("/v1/users/{id}")
    fun getUserData(@Path("id") id: Int): Single<Map<String, UserDataPreferences>>

    /**
     * Sends the whole UserDataPreferences model as the body, unlike updateUser's partial map.
     */
    @PUT("/v1/users/{id}")
    fun updateUserData(
        @Path("id") id: Int,
        @Body user: UserDataPreferences
    ): Completable

    /**
     * Deletes by id; only success or error is reported.
     */
    @DELETE("/v1/users/{id}")
    fun deleteUser(@Path("id") id: Int): Completable

    /**
     * Multipart PUT on the user path, where the part carries whatever name and media type the
     * caller built into it.
     */
    @Multipart
    @PUT("/v1/users/{id}")
    fun uploadUserPhoto(
        @Path("id") userId: Int,
        @Part photoPart: MultipartBody.Part
    ): Completable

    /**
     * POST with no body parameter, so Retrofit sends an empty body.
     */
    @POST("/v1/users/{id}/subscribe")
    fun subscribeUser(@Path(value = "id") userId: Int): Completable

    @GET("/v1/ambassadors")
    fun getAmbassadors(): Single<AmbassadorsResponse>

    @GET("/v1/ambassadors/count")
    fun getAmbassadorsCount(): Single<AmbassadorsCount>

    @GET("/v1/ambassadors/{id}")
    fun getAmbassador(@Path("id") id: Int): Single<AmbassadorResponse>

    /**
     * Map body; each value must be serializable by the configured converter.
     */
    @POST("/v1/ratings")
    fun addRating(@Body rating: Map<String, @JvmSuppressWildcards Any>): Completable

    /**
     * Same map-body pattern as addRating, on the reviews path.
     */
    @POST("/v1/app_reviews")
    fun addAppReview(@Body request: Map<String, @JvmSuppressWildcards Any>): Completable

    /**
     * tierId fills the path and a null sku is left out; each list element becomes its own
     * categoryIds[] parameter, null elements are skipped, and a null list sends none.
     */
    @GET("/v1/renneno_team_promo_banners/{id}")
    fun getPromoBanner(
        @Path(value = "id") tierId: Int,
        @Query(value = "sku") currentSku: String?,
        @Query(value = "categoryIds[]") categoryIds: List<Int?>?
    ): Single<PromoBannerResponse>

    /**
     * Overloads the no-argument getRegulations on the same path; kind is turned into its query
     * text by Retrofit's string conversion.
     */
    @GET("/v1/regulations")
    fun getRegulations(
        @Query("kind") kind: RegulationKind
    ): Single<Map<String, List<Regulation>>>

    /** Every kind's regulations (the settings' regulations list). */
    @GET("/v1/regulations")
    fun getRegulations(): Single<Map<String, List<Regulation>>>

    @GET("/v1/regulation_elements/{id}")
    fun getRegulationElement(@Path("id") id: Int): Single<Map<String, RegulationElement>>

    @GET("/v1/blog_categories/user_blog_categories")
    fun getUserBlogCategories(): Single<Map<String, List<BlogCategory>>>

    @GET("/v1/blog_categories")
    fun getBlogCategories(): Single<Map<String, List<BlogCategory>>>

    /**
     * promoted, editorial, page and page_size are always sent; user_kind and the category list
     * drop out when null, and each id repeats blog_category_ids[].
     */
    @GET("/v1/blog_posts")
    fun getBlogPosts(
        @Query(value = "promoted") promoted: Boolean,
        @Query(value = "editorial") editorial: Boolean,
        @Query(value = "page") page: Int,
        @Query(value = "page_size") pageSize: Int,
        @Query(value = "user_kind") userKind: String?,
        @Query(value = "blog_category_ids[]") blogCategoryIds: List<Int>?
    ): Single<BlogPostResponse>

    /**
     * The slug is URL-encoded into the path; user_kind is required here, while the event and
     * landing page calls let it be null.
     */
    @GET("/v1/blog_posts/{slug}")
    fun getBlogPost(
        @Path(value = "slug") postId: String,
        @Query(value = "user_kind") userKind: String
    ): Single<Map<String, LandingPage>>

    @GET("/v1/events/promoted")
    fun getPromotedEvents(): Single<ElriNiaPromotedResponse>

    /**
     * All four filters are optional and dropped when null; the date strings go out as given, so
     * the caller sets their format.
     */
    @GET("/v1/events")
    fun getCalendarEvents(
        @Query(value = "calendar_id") id: Int?,
        @Query(value = "date") date: String?,
        @Query(value = "date_from") fromDate: String?,
        @Query(value = "date_to") toDate: String?
    ): Single<CalendarEventsResponse>

    /**
     * eventId is a string path value, and the page arrives under a root key.
     */
    @GET("/v1/events/{id}")
    fun getPageContainerEvent(
        @Path(value = "id") eventId: String,
        @Query("user_kind") userKind: String?
    ): Single<Map<String, PageContainerEvent>>

    @GET("/v1/landing_pages/{id}")
    fun getLandingPage(
        @Path(value = "id") landingPageId: String,
        @Query("user_kind") userKind: String?
    ): Single<Map<String, LandingPage>>

    @GET("/v1/abouts")
    fun getAbouts(): Single<Map<String, List<About>>>

    /**
     * lat and lng are required, while loyalty level and gender are left out when null.
     */
    @GET("/v1/in_app_messages/current")
    fun getInAppMessage(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("loyalty_level") loyaltyLevel: Int?,
        @Query("gender") gender: String?
    ): Single<InAppMessageResponse>

    /**
     * device_id is required; the coordinates and dashboard kind are optional and dropped when
     * null.
     */
    @GET("/v1/weather/current_forecast")
    fun getCurrentForecast(
        @Query("dashboard_kind") dashboardKind: String?,
        @Query("device_id") deviceId: String,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?
    ): Single<CurrentForecast>

    /**
     * type is a path segment that selects the endpoint variant; the four filters are each left out
     * when null.
     */
    @GET("/v1/quarticon/{type}")
    fun getQuarticonProducts(
        @Path(value = "type") type: String,
        @Query(value = "user_id") userId: Int?,
        @Query(value = "device_id") deviceId: String?,
        @Query(value = "product_id") productId: Int?,
        @Query(value = "upsell") upsell: Boolean?
    ): Single<QuarticonResponse<ProductResult>>

    /**
     * Posts the event model as the body; nothing is read from the answer.
     */
    @POST("/v1/quarticon/event")
    fun sendQuarticonEvent(@Body event: CustomQuarticonEvent): Completable

    /**
     * Each map entry becomes one query parameter; Retrofit fails the call on a null map value, so
     * callers must leave such keys out rather than map them to null.
     */
    @GET("/v1/minibanners")
    fun getMiniBanners(@QueryMap dashboardId: Map<String, @JvmSuppressWildcards Any?>): Single<Map<String, List<PageContainer>>>

    /**
     * gender is optional, while user_kind is always sent.
     */
    @GET("/v1/dashboards")
    fun getDashboards(
        @Query("gender") gender: String?,
        @Query("user_kind") userKind: String
    ): Single<Map<String, List<DashboardCategory>>>

    /**
     * page, page_size, user_kind and variant are sent on every call; gender and loyalty_level only
     * when non-null.
     */
    @GET("/v1/dashboard_containers")
    fun getDashboardContainers(
        @Query(value = "page") page: Int,
        @Query(value = "page_size") pageSize: Int,
        @Query(value = "gender") gender: String?,
        @Query(value = "user_kind") userKind: String,
        @Query(value = "variant") variant: Int,
        @Query("loyalty_level") loyaltyLevel: Int?
    ): Single<DashboardContainersResult>

    @GET("/v1/taxonomy_containers")
    fun getTaxonomyContainers(@Query(value = "taxonomy_id") id: Int): Single<Map<String, List<TaxonomyContainer>>>

    /**
     * A null phrase omits the filter; getFavShowrooms calls the same path with no parameter and
     * another model.
     */
    @GET("/v1/renneno_stores/user_stores")
    fun getUserRenneNoStores(@Query("phrase") phrase: String?): Single<Map<String, List<RenneNoStore>>>

    /** The same stores in the favourite showroom list's model. */
    @GET("/v1/renneno_stores/user_stores")
    fun getFavShowrooms(): Single<Map<String, List<com.renneno.ecommerce.data.api.models.FavShowroom>>>

    /**
     * Map body; the paired DELETE below takes a string id in the path.
     */
    @POST("/v1/user_renneno_stores")
    fun addUserRenneNoStore(@Body body: Map<String, @JvmSuppressWildcards Any>): Completable

    @DELETE("/v1/user_renneno_stores/{id}")
    fun deleteUserRenneNoStore(@Path("id") id: String): Completable

    /**
     * No body parameter, so Retrofit sends an empty POST body; disableAllBlogCategories works the
     * same way.
     */
    @POST("/v1/user_blog_categories/enable_all")
    fun enableAllBlogCategories(): Completable

    /**
     * Enables one category through a map body, while disableBlogCategory takes the id in the path.
     */
    @POST("/v1/user_blog_categories")
    fun enableBlogCategory(@Body body: Map<String, @JvmSuppressWildcards Any>): Completable

    @POST("/v1/user_blog_categories/disable_all")
    fun disableAllBlogCategories(): Completable

    @DELETE("/v1/user_blog_categories/{category_id}")
    fun disableBlogCategory(@Path("category_id") id: Int): Completable

    @GET("/v1/magento/categories/{id}/tags")
    fun getProductCategoryTags(
        @Path("id") categoryId: Int
    ): Single<Map<String, List<ProductCategoryTag>>>

    @POST("/v1/user_coupons")
    fun redeemUserCoupon(@Body body: RedeemUserCouponBody): Completable

    /**
     * Every filter defaults to null and null ones are left out, so a caller may pass coordinates
     * with a radius, a phrase, or both, by name.
     */
    @GET("/v1/maps/inpost_points/search")
    fun searchInpostPoints(
        @Query("lat") lat: Double? = null,
        @Query("lng") lng: Double? = null,
        @Query("radius") radius: Float? = null,
        @Query("phrase") phrase: String? = null
    ): Single<DeliveryPointsInpostResponse>

    /**
     * Same parameter scheme as searchInpostPoints; getDpdPickupPoints reaches the same path with a
     * Double radius and another model.
     */
    @GET("/v1/maps/dpd_points/search")
    fun searchDpdPoints(
        @Query("lat") lat: Double? = null,
        @Query("lng") lng: Double? = null,
        @Query("radius") radius: Float? = null,
        @Query("phrase") phrase: String? = null
    ): Single<DeliveryPointsDpdResponse>

    /**
     * country has no default and follows defaulted parameters, so a caller that skips any of those
     * must name it; a null country is left out.
     */
    @GET("/v1/maps/packetery_points/search")
    fun searchPacketeryPoints(
        @Query("lat") lat: Double? = null,
        @Query("lng") lng: Double? = null,
        @Query("radius") radius: Float? = null,
        @Query("phrase") phrase: String? = null,
        @Query("country") country: String?
    ): Single<DeliveryPointsPacketeryResponse>

    /**
     * kind is required and has no default, so it must be named when the earlier filters are
     * skipped.
     */
    @GET("/v1/maps/meest_points/search")
    fun searchMeestPoints(
        @Query("lat") lat: Double? = null,
        @Query("lng") lng: Double? = null,
        @Query("radius") radius: Float? = null,
        @Query("phrase") phrase: String? = null,
        @Query("kind") kind: MeestPointType
    ): Single<DeliveryPointsMeestResponse>

    /**
     * Third declaration of the Paxy search path, here with optional coordinates, radius, phrase
     * and country.
     */
    @GET("/v1/maps/paxy_points/search")
    fun searchPaxyPoints(
        @Query("lat") lat: Double? = null,
        @Query("lng") lng: Double? = null,
        @Query("radius") radius: Float? = null,
        @Query("phrase") phrase: String? = null,
        @Query("country") country: String?
    ): Single<DeliveryPointsPaxyResponse>

    @GET("/v1/maps/renneno_stores/search")
    fun searchRenneNoStores(
        @Query("lat") lat: Double? = null,
        @Query("lng") lng: Double? = null,
        @Query("radius") radius: Float? = null,
        @Query("phrase") phrase: String? = null
    ): Single<DeliveryPointsRenneNoStoreResponse>

    /**
     * A null loyalty level leaves the filter out.
     */
    @GET("/v1/easter_eggs/current")
    fun getEasterEgg(
        @Query("loyalty_level") loyaltyLevel: Int?
    ): Single<EasterEggResponse>

    /**
     * Unlike most posts here, this one returns a decoded answer, so the caller gets the server's
     * result object.
     */
    @POST("/v1/user_easter_eggs")
    fun setUserEasterEgg(@Body body: SetUserEasterEggBody): Single<SetUserEasterEggResponse>

    @GET("/v1/cities")
    fun getCities(@Query("postal_code") postcode: String, @Query("country") country: String): Single<Map<String, List<PostcodeCity>>>

    /**
     * Both bounds are required strings sent as given.
     */
    @GET("/v1/holidays")
    fun getHolidays(
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String
    ): Single<Map<String, List<HolidayDate>>>

    /**
     * Returns the raw body without conversion, so the caller must read and close it; place is
     * always sent.
     */
    @GET("/v1/sizings/{type}")
    fun getSizing(@Path("type") type: String, @Query("place") place: String): Single<ResponseBody>

    /**
     * Same raw-body pattern as getSizing, keyed by sku in the path.
     */
    @GET("/v1/nutritions/{sku}")
    fun getNutrition(@Path("sku") sku: String, @Query("place") place: String): Single<ResponseBody>

    /** The query link (the app's product filter) of a shop page's path; empty when the path names no listing. */
    @GET("/v1/query_link")
    fun getQueryLink(@Query("url") url: String): Single<QueryLinkResponse>

    /**
     * kind is converted to its query text like RegulationKind, and one screen comes back under the
     * root key.
     */
    @GET("/v1/benefits_screens")
    fun getBenefitsScreens(@Query("kind") kind: BenefitsKind): Single<Map<String, BenefitsScreen>>

    /**
     * POST with the url as a query parameter and no body parameter, so the request body is empty;
     * the answer is a plain string map.
     */
    @POST("/v1/magento/categories/resolve_url")
    fun resolveCategoryUrl(@Query("url") url: String): Single<Map<String, String>>

    /**
     * Wrapping the answer in Response keeps a non-2xx status from becoming an error, so the caller
     * reads the code and error body itself.
     */
    @GET("/v1/validation/postal_code")
    fun validatePostalCode(
        @Query("postal_code") postCode: String,
        @Query("country") country: String
    ): Single<Response<ResponseBody>>

    /**
     * The outcome is only completion or error, and the number is sent as a query parameter.
     */
    @GET("/v1/validation/bank_account")
    fun validateBankAccount(@Query("number") iban: String): Completable

    /**
     * place fills the path, and channel is sent under the name kind.
     */
    @GET("/v1/app_configs/{place}")
    fun getAppConfigButtons(
        @Path("place") place: String,
        @Query("kind") channel: String
    ): Single<Map<String, AppConfigButton>>

    /**
     * No leading slash, so like getShipments this path resolves below the base URL's path; the
     * body is a string map.
     */
    @POST("v1/deeplinks/resolve")
    fun resolveDeepLink(@Body body: Map<String, String>): Single<Map<String, ResolvedDeepLink>>

    /**
     * The status comes back as an enum under the root key.
     */
    @POST("/v1/validation/vat")
    fun validateVatId(@Body body: Map<String, @JvmSuppressWildcards Any>): Single<Map<String, VatIdValidationStatus>>

    @GET("/v1/feedback_forms/current")
    fun getFeedbackForm(): Single<FeedbackFormResponse>

    /**
     * The token id is URL-encoded into the path; only success or error comes back.
     */
    @DELETE("/v1/device_tokens/{id}")
    fun deleteDeviceToken(@Path("id") id: String): Completable

    /** The interview's disciplines and whether its hobbies step is on. */
    @GET("/v1/disciplines")
    fun getDisciplines(): Single<com.renneno.ecommerce.data.api.models.DisciplinesResponse>

    /** The genders the interview offers, under the answer's "genders". */
    @GET("/v1/genders")
    fun getGenders(): io.reactivex.rxjava3.core.Observable<Map<String, List<com.renneno.ecommerce.data.api.models.GenderContainer>>>
}
