/*
 * Declares one Retrofit suspend call that posts an analytics event body with a fixed bearer
 * Authorization header and returns the raw Response.
 */
package app.network.api

import com.renneno.ecommerce.data.api.models.AnalyticsEventData

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AnalyticsApi {

    @POST("/api/v1/collect.json")
    @Headers("Authorization: Bearer <ANALYTICS_API_TOKEN>")
    suspend fun sendAnalyticsEvent(@Body event: AnalyticsEventData): Response<Unit>
}
