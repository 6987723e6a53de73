/*
 * Declares one suspend Retrofit call that posts a map of event data as its request body.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.POST

interface FacebookEventApi {

    @POST("/v19.0/YOUR_DATASET_ID/events?access_token=YOUR_ACCESS_TOKEN")
    suspend fun sendEvents(@Body body: Map<String, @JvmSuppressWildcards Any>)
}
