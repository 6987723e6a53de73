/*
 * Checks a postal code with a remote validation call and returns whether it counts as valid. The
 * app language setting picks the regional or the default service. A 200 status means valid. A 404
 * has its error body parsed with Moshi, and the result depends on the parsed disabled flag. Any
 * other status throws ApiException carrying the status code and the request URL.
 */
package com.renneno.ecommerce.domain.address

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.ValidatePostalCodeResponseJsonAdapter
import com.renneno.ecommerce.data.repositories.StoreRepository
import okhttp3.ResponseBody
import retrofit2.Response
import app.cart5.AppPreferences
import kotlinx.coroutines.rx3.await

class IsPostalCodeValid(
    private val storeRepository: StoreRepository,
    private val preferencesRepository: AppPreferences,
    private val moshi: Moshi,
) {

    /**
     * Matched against the stored app language, not against the countryCode argument passed to
     * invoke.
     */
    private val supportedCountryCodes = setOf(
        "pl", "ro", "lt", "lv"
    )

    suspend operator fun invoke(postalCode: String, countryCode: String): Boolean {
        val call = if (preferencesRepository.getAppLanguage() in supportedCountryCodes) {
            storeRepository.regionalService.validatePostalCode(postalCode, countryCode)
        } else {
            storeRepository.defaultService.validatePostalCode(postalCode, countryCode)
        }
        // Suspends until the Rx call emits, so network failures surface here as exceptions.
        val response: Response<ResponseBody> = call.await()
        return when (val code = response.code()) {
            200 -> true
            404 -> {
                // A 404 carries the validation result in its error body
                val errorBody: ResponseBody? = response.errorBody()
                val responseJson = errorBody?.source()?.let { source ->
                    ValidatePostalCodeResponseJsonAdapter(moshi).fromJson(JsonReader.of(source))
                }
                // Yields true only when disabled is exactly true; a missing body, failed parse or
                // null flag gives false.
                responseJson?.disabled == true
            }

            else -> throw ApiException(
                "Unexpected response code $code",
                code,
                url = response.raw().request.url.toString()
            )
        }
    }
}
