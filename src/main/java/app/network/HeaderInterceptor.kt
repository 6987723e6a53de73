/*
 * Adds one header chosen by headerType. Its value is read from AppPreferences on every request, so
 * a new token, language or store code applies from the next call.
 */
package app.network

import okhttp3.Response
import okhttp3.Interceptor as r_2
import okhttp3.Request
import okhttp3.Interceptor.Chain
import app.cart5.AppPreferences

/** 0 adds the auth token, 1 the language, any other type the store header. */
class HeaderInterceptor(
    val preferences: AppPreferences,
    val headerType: Int,
) : r_2 {

    override fun intercept(chain: Chain): Response = when (headerType) {
        0 -> {
            var request = chain.request()
            val token = preferences.getAuthToken()
            // With a blank token, the request goes out with no Authorization header rather than an
            // empty Bearer value.
            if (token.isNotBlank()) {
                val builder = request.newBuilder()
                builder.addHeader("Authorization", "Bearer $token")
                request = builder.build()
            }
            chain.proceed(request)
        }
        1 -> {
            val request = chain.request()
            val language = preferences.getAppLanguage()
            val builder = request.newBuilder()
            builder.addHeader("Accept-Language", language)
            chain.proceed(builder.build())
        }
        else -> {
            val builder = chain.request().newBuilder()
            // header() replaces any existing store header, so the request carries exactly one.
            builder.header("store", preferences.getAppStoreCode())
            chain.proceed(builder.build())
        }
    }
}
