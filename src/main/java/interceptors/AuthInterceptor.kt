package interceptors

import app.network.apollo.SessionManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each chat request with the session's token (signing the user up and in first when there is no session yet). */
class AuthInterceptor(private val sessionManager: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking { sessionManager.getSession() }.authToken
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
