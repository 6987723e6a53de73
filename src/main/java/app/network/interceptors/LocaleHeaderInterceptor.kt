/*
 * Stamps every request with a JSON Content-Type and the device's Accept-Language, replacing any
 * values those headers already had.
 */
package app.network.interceptors

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class LocaleHeaderInterceptor : Interceptor {

    /**
     * Read once, when the interceptor is built. For example, language pl with country PL gives
     * "pl-PL", and an empty country gives just "pl".
     */
    private val acceptLanguage: String = Locale.getDefault().let { locale ->
        val language = locale.language
        val country = locale.country
        if (country.isNotEmpty()) "$language-$country" else language
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request()
            .newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept-Language", acceptLanguage)
            .let { chain.proceed(it.build()) }
}
