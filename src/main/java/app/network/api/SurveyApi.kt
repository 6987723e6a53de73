/*
 * Declares the survey endpoints as RxJava Single calls: current surveys filtered by loyalty level,
 * gender and extra query pairs, one survey, its questions, and a multipart poll upload. Each
 * response is read as a map from string keys to the payload, so callers take the entry they need
 * by key.
 */
package app.network.api

import io.reactivex.rxjava3.core.Single
import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.data.api.models.SurveyPostResponse
import com.renneno.ecommerce.data.api.models.SurveyQuestion
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SurveyApi {

    /**
     * A null loyaltyLevel or gender omits that parameter; queryMap adds further pairs.
     */
    @GET("/v1/surveys/current")
    fun getCurrentSurveys(
        @Query("loyalty_level") loyaltyLevel: Int?,
        @Query("gender") gender: String?,
        @QueryMap queryMap: Map<String, String>,
    ): Single<Map<String, Survey>>

    @GET("/v1/surveys/{survey_id}")
    fun getSurvey(
        @Path("survey_id") surveyId: Int,
        @Query("loyalty_level") loyaltyLevel: Int?,
        @Query("gender") gender: String?,
    ): Single<Map<String, Survey>>

    @GET("/v1/surveys/{survey_id}/questions")
    fun getSurveyQuestions(
        @Path("survey_id") surveyId: Int,
    ): Single<Map<String, List<SurveyQuestion>>>

    /**
     * Only RequestBody needs JvmSuppressWildcards: String is final, so Kotlin emits no wildcard
     * for it, while abstract RequestBody would appear as ? extends RequestBody.
     */
    @Multipart
    @POST("/v1/polls")
    fun createPoll(
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images: List<MultipartBody.Part>,
    ): Single<Map<String, SurveyPostResponse>>
}
