package app.network

import lb0.d0_2
import lb0.r_2
import lb0.x_2
import qb0.h_2
import app.cart5.AppPreferences

/** 0 adds the auth token, 1 the language, any other type the store header. */
class HeaderInterceptor(
    val preferences: AppPreferences,
    val headerType: Int,
) : r_2 {

    /**
     * Type 1 always sets Accept-Language, even when the stored language is empty.
     */
    override fun a(chain: h_2): d0_2 = when (headerType) {
        0 -> {
            var request = chain.i as x_2
            val token = preferences.getAuthToken()
            // With a blank token the request goes out without Authorization instead of with a bare
            // "Bearer ".
            if (token.isNotBlank()) {
                val builder = request.c()
                builder.k("Authorization", "Bearer $token")
                request = x_2(builder)
            }
            chain.f(request)
        }
        1 -> {
            val request = chain.i as x_2
            val language = preferences.getLanguage()
            val builder = request.c()
            builder.k("Accept-Language", language)
            chain.f(x_2(builder))
        }
        else -> {
            val builder = (chain.i as x_2).c()
            builder.C("store", preferences.getStore())
            chain.f(x_2(builder))
        }
    }
}
