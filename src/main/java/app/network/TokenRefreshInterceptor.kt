/*
 * Refreshes the stored auth token once, under a lock, before authorized requests go through. The
 * first request that has a stored token takes refreshLock, posts the old token to the refresh
 * endpoint, saves the new token and sets tokenInvalidated. After that, requests skip the refresh.
 * Login paths set the flag directly, and public paths or a blank token skip the lock. If the
 * refresh returns 401, the stored token is cleared and that 401 goes back to the caller.
 */
package app.network

import com.squareup.moshi.Moshi

import com.renneno.ecommerce.data.api.models.CustomerToken
import com.renneno.ecommerce.data.api.models.FlareonResponseJsonAdapter
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.TrailersSource
import okhttp3.Headers.Builder as o_2
import okhttp3.Interceptor as r_2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Protocol
import okhttp3.Interceptor.Chain
import app.cart5.AppPreferences
import core.AppInfo as AppConfig

/** Refreshes the auth token once before the first authorized request goes out. */
class TokenRefreshInterceptor(
    val okHttpClient: OkHttpClient,
    val preferences: AppPreferences,
    moshi: Moshi,
    val appInfo: AppConfig
) : r_2 {

    /**
     * Set after every refresh attempt except one rejected with 401, and by any login call; nothing
     * here clears it.
     */
    val tokenInvalidated = AtomicBoolean(false)
    val refreshLock = ReentrantLock()
    val loginPaths: List<String> = listOf("/customers/token", "/customers/fb", "/customers/google")
    val publicPaths: List<String> = listOf("/v1/splash_screens")
    val tokenAdapter = FlareonResponseJsonAdapter<CustomerToken>(moshi, arrayOf<Type>(CustomerToken::class.java))

    override fun intercept(chain: Chain): Response {
        val request = chain.request()
        // contains matches only when the encoded path equals one of these entries exactly.
        if (loginPaths.contains(request.url.encodedPath)) {
            tokenInvalidated.set(true)
        }
        return if (
            tokenInvalidated.get() ||
            request.url.encodedPath in publicPaths ||
            preferences.getAuthToken().isBlank()
        ) {
            chain.proceed(request)
        } else refreshLock.withLock {
            return@withLock when {
                tokenInvalidated.get() -> {
                    val builder = request.newBuilder()
                    // header() replaces the old Authorization value with the token the refresh
                    // just saved.
                    builder.header("Authorization", "Bearer ${preferences.getAuthToken()}")
                    chain.proceed(builder.build())
                }
                // Handles the case where another thread's refresh got a 401 and cleared the token.
                // An already-authorized request then gets a local 401 instead of going out.
                request.header("Authorization") != null && preferences.getAuthToken().isBlank() -> {
                    unauthorizedResponse(request)
                }
                else -> tryRefreshToken()
                    ?: run {
                        // Null means the refresh succeeded or failed without a 401, so the request
                        // goes out with whatever token is stored now.
                        val builder = request.newBuilder()
                        builder.header("Authorization", "Bearer ${preferences.getAuthToken()}")
                        chain.proceed(builder.build())
                    }
            }
        }
    }

    /** Returns the refresh response only when it was rejected with 401, otherwise null. */
    fun tryRefreshToken(): Response? {
        // Exceptions count as a failed refresh. The flag is still set below, so no retry follows.
        val response: Response? = try {
            refreshToken()
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            null
        }
        if (response != null && response.isSuccessful) {
            val source = response.body.source()
            // use closes the response after parsing. If the body has no token, an empty string is
            // stored.
            val flareonResponse = response.use { tokenAdapter.fromJson(source) }
            preferences.setAuthToken(flareonResponse?.data?.token ?: "")
            timber.log.Timber.i("Auth token refreshed")
        } else {
            timber.log.Timber.i("Auth token not refreshed because of error")
            // Only a 401 is returned, left open for the caller to read; every other failed
            // response is closed here.
            if (response != null && response.code == 401) {
                preferences.setAuthToken("")
                return response
            }
            response?.close()
        }
        tokenInvalidated.set(true)
        return null
    }

    fun refreshToken(): Response {
        val builder = Request.Builder()
        builder.method("POST", RequestBody.EMPTY)
        // removeSuffix prevents a double slash, so apiUrl "base/" and "base" both give
        // "base/customers/refreshToken".
        builder.url(appInfo.apiUrl.removeSuffix("/") + "/customers/refreshToken")
        builder.header("Authorization", "Bearer ${preferences.getAuthToken()}")
        val request = builder.build()
        // execute blocks while the caller holds refreshLock, so other authorized requests wait for
        // it.
        return okHttpClient.newCall(request).execute()
    }

    companion object {

        @JvmStatic
        fun unauthorizedResponse(request: Request): Response {
            val body = ResponseBody.EMPTY
            val headers = o_2()
            val protocol = Protocol.HTTP_1_1
            if (request == null) {
                throw IllegalStateException("request == null")
            }
            return Response.Builder().request(request).protocol(protocol).message("User logged out because of invalid auth token")
                .code(401).headers(headers.build()).body(body).build()
        }
    }
}
