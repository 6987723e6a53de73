package app.network.api

import tc0.Body
import tc0.POST

interface FacebookEventApi {

    /**
     * The query string is fixed in the path, not passed per call.
     */
    @POST("/v19.0/YOUR_DATASET_ID/events?access_token=YOUR_ACCESS_TOKEN")
    suspend fun sendEvents(@Body body: Map<String, Any>)
}
