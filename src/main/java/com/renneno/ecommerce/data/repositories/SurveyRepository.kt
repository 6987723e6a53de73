/*
 * Fetches surveys and their questions from the survey API, tagged with the saved loyalty level,
 * and submits answers as a multipart poll. getCurrentSurvey turns a 404 into null, while getSurvey
 * turns any failure into null. postSurveyAnswers builds text parts and JPEG image parts from the
 * answers, indexed in the same entry order. It returns the poll's allAnswersCorrect flag and turns
 * a 404 into SurveyEndedException.
 */
package com.renneno.ecommerce.data.repositories

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.data.api.models.SurveyQuestion
import app.compose3.SurveyAnswerUiModel
import core.AppInfo as AppConfig
import core.parseQueryMap
import app.network.api.SurveyApi
import app.cart5.AppPreferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import kotlinx.coroutines.rx3.await as awaitListener
import java.io.ByteArrayOutputStream

class SurveyRepository(
    private val surveyService: SurveyApi,
    private val fileRepository: FileRepository,
    private val preferencesRepository: AppPreferences,
    private val appInfo: AppConfig,
) {

    suspend fun getCurrentSurvey(
        triggerEvent: String,
        cart: String?,
    ): Survey? {
        // The level id is null when no loyalty data is saved, and gender is sent as null in both
        // survey lookups.
        val ipborLevelId = preferencesRepository.getSavedLoyaltyData()?.loyaltyLevel?.id
        return kotlin.runCatching {
            // Query pairs parsed from the cart are sent as extra parameters. trigger_event is
            // added last, so Map.plus lets it replace any trigger_event key the cart produced.
            val productsMap = cart?.parseQueryMap()
            surveyService.getCurrentSurveys(
                loyaltyLevel = ipborLevelId,
                gender = null,
                queryMap = productsMap.orEmpty() + ("trigger_event" to triggerEvent),
            ).awaitListener()["survey"]
        }.getOrElse {
            // Only a 404, thrown directly or found as the cause of the failure, means "no survey"
            // and yields null; every other failure propagates.
            val httpError = (it as? HttpException) ?: (it.cause as? HttpException)
            if (httpError != null && httpError.code() == 404) {
                null
            } else {
                throw it
            }
        }
    }

    suspend fun getSurvey(
        triggerEvent: String,
        surveyId: Int,
    ): Survey? {
        val ipborLevelId = preferencesRepository.getSavedLoyaltyData()?.loyaltyLevel?.id
        // Unlike getCurrentSurvey, every failure here, including network errors, yields null.
        return kotlin.runCatching {
            surveyService.getSurvey(
                surveyId = surveyId,
                loyaltyLevel = ipborLevelId,
                gender = null,
            ).awaitListener()["survey"]
        }.getOrNull()
    }

    suspend fun getSurveyQuestions(surveyId: Int): List<SurveyQuestion> {
        // A response without a "questions" key yields an empty list rather than an error.
        val response = surveyService.getSurveyQuestions(surveyId).awaitListener()["questions"]
        return response ?: emptyList()
    }

    suspend fun postSurveyAnswers(
        survey: Survey,
        answers: Map<SurveyQuestion, SurveyAnswerUiModel>,
    ): Boolean {
        return try {
            // Text fields are keyed by bracketed form names. survey_id and device_id are set once
            // per post.
            var rating = HashMap<String, RequestBody>()
            val deviceId = appInfo.getAndroidId()
            val plainType = "text/plain".toMediaType()
            rating["poll[survey_id]"] = survey.id.toString().toRequestBody(plainType)
            rating["poll[device_id]"] = deviceId.toRequestBody(plainType)
            // Each answer's position in the map's iteration order becomes its votes_attributes
            // slot, so the third entry writes poll[votes_attributes][2][...]. Null fields are
            // skipped, so an answer may add no text parts.
            rating = answers.entries.foldIndexed(rating) { index, params, (_, answerUiModel) ->
                answerUiModel.content?.let { params["poll[votes_attributes][$index][content]"] = it.toRequestBody(plainType) }
                answerUiModel.email?.let { params["poll[votes_attributes][$index][email]"] = it.toRequestBody(plainType) }
                answerUiModel.phoneNumber?.let { params["poll[votes_attributes][$index][phone_number]"] = it.toRequestBody(plainType) }
                answerUiModel.answerId?.let { params["poll[votes_attributes][$index][answer_id]"] = it.toString().toRequestBody(plainType) }
                return@foldIndexed params
            }

            val filesMap = surveyService.createPoll(
                parts = rating,
                images = answers.entries.mapIndexedNotNull { index, entry ->

                    val uri = entry.component2().imageUri
                    if (uri == null) {
                        return@mapIndexedNotNull null
                    }
                    val formFieldName = "poll[votes_attributes][$index][image]"
                    val bitmap = fileRepository.context.contentResolver.openInputStream(uri).use { stream ->
                        return@use BitmapFactory.decodeStream(stream)
                    }
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // The image is re-encoded at JPEG quality 85 whatever its source format,
                    // matching the image/jpeg type declared on the part.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream)
                    val byteArray = byteArrayOutputStream.toByteArray()
                    // The file name carries a millisecond timestamp.
                    MultipartBody.Part.createFormData(
                        formFieldName,
                        "photo_${System.currentTimeMillis()}.jpg",
                        byteArray.toRequestBody("image/jpeg".toMediaType()),
                    )
                },
            )
            // getValue throws if the response has no "poll" entry, and the catch below rethrows
            // that exception.
            filesMap.awaitListener().getValue("poll").allAnswersCorrect
        } catch (e: Throwable) {
            // A 404 from the poll endpoint means the survey is no longer active
            if ((e is HttpException && e.code() == 404) || (e is ApiException && e.code == 404)) {
                throw SurveyEndedException()
            } else {
                throw e
            }
        }
    }
}
