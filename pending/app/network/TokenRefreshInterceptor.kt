package app.network

import a50.g0_2
import ai.g_2
import com.renneno.ecommerce.data.api.models.CustomerToken
import com.renneno.ecommerce.data.api.models.FlareonResponseJsonAdapter
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import lb0.b0_2
import lb0.d0_2
import lb0.f0_2
import lb0.h0_2
import lb0.o_2
import lb0.r_2
import lb0.w_2
import lb0.x_2
import okhttp3.Protocol
import qb0.h_2
import app.cart5.AppPreferences
import app.core.AppConfig

/** Refreshes the auth token once before the first authorized request goes out. */
class TokenRefreshInterceptor(
    val okHttpClient: w_2,
    val preferences: AppPreferences,
    moshi: g0_2,
    val appInfo: AppConfig
) : r_2 {

    /**
     * This is set by a login path or after a refresh attempt, and it is never cleared. From then
     * on, every request passes straight through.
     */
    val tokenInvalidated = AtomicBoolean(false)
    val refreshLock = ReentrantLock()
    val loginPaths: List<String> = listOf("/customers/token", "/customers/fb", "/customers/google")
    val publicPaths: List<String> = listOf("/v1/splash_screens")
    val tokenAdapter = FlareonResponseJsonAdapter<CustomerToken>(moshi, arrayOf<Type>(CustomerToken::class.java))

    override fun a(chain: h_2): d0_2 {
        val request = chain.i as x_2
        // This is an exact path match, so "/customers/token/x" does not count as a login path.
        if (loginPaths.contains(request.a.b())) {
            tokenInvalidated.set(true)
        }
        // This fast path takes no lock: the token is already handled, the path is public, or there
        // is no token.
        return if (
            tokenInvalidated.get() ||
            request.a.b() in publicPaths ||
            preferences.getAuthToken().isBlank()
        ) {
            chain.f(request)
        } else refreshLock.withLock {
            return@withLock when {
                tokenInvalidated.get() -> {
                    val builder = request.c()
                    // The token is read again because another thread may have replaced it while
                    // this one waited.
                    builder.C("Authorization", "Bearer ${preferences.getAuthToken()}")
                    chain.f(x_2(builder))
                }
                // Another thread's failed refresh can clear the token after the outer check. A
                // request already carrying Authorization then gets a local 401 and is never sent.
                request.b("Authorization") != null && preferences.getAuthToken().isBlank() -> {
                    unauthorizedResponse(request)
                }
                else -> tryRefreshToken()
                    ?: run {
                        val builder = request.c()
                        builder.C("Authorization", "Bearer ${preferences.getAuthToken()}")
                        chain.f(x_2(builder))
                    }
            }
        }
    }

    /** Returns the refresh response only when it was rejected with 401, otherwise null. */
    fun tryRefreshToken(): d0_2? {
        val response: d0_2? = try {
            refreshToken()
        } catch (e: Exception) {
            uc0.c_2.a.a(e)
            null
        }
        // A body with no token stores "". Later requests then skip the refresh and go out without
        // Authorization.
        if (response != null && response.I0) {
            val source = response.Y.b1()
            val flareonResponse = tokenAdapter.a(a50.w_2(source))
            preferences.setAuthToken(flareonResponse?.data?.token ?: "")
            uc0.c_2.a.f("Auth token refreshed")
        } else {
            uc0.c_2.a.f("Auth token not refreshed because of error")
            // A 401 clears the token and returns before tokenInvalidated is set. Other errors and
            // exceptions still set it, so the refresh is not attempted again.
            if (response != null && response.v == 401) {
                preferences.setAuthToken("")
                return response
            }
        }
        tokenInvalidated.set(true)
        return null
    }

    fun refreshToken(): d0_2 {
        val builder = g_2(9)
        builder.G("POST", b0_2.a)
        // removeSuffix keeps a single slash, so both "api/" and "api" give
        // "api/customers/refreshToken".
        builder.N(appInfo.apiUrl.removeSuffix("/") + "/customers/refreshToken")
        // The current token is the credential for the refresh call.
        builder.C("Authorization", "Bearer ${preferences.getAuthToken()}")
        val request = x_2(builder)
        return okHttpClient.c(request).e()
    }

    companion object {

        @JvmStatic
        fun unauthorizedResponse(request: x_2): d0_2 {
            val body = f0_2.d
            val headers = o_2(0)
            val protocol = Protocol.HTTP_1_1
            if (request == null) {
                throw IllegalStateException("request == null")
            }
            return d0_2(
                request, protocol, "User logged out because of invalid auth token", 401, null, headers.d(), body,
                null, null, null, null, 0L, 0L, null, h0_2.b
            )
        }
    }
}
