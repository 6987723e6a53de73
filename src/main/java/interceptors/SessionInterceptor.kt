package interceptors

import app.network.apollo.SessionManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/** Opens the chat's WebSocket with the session's token, so the subscription runs as the signed-in chat user. */
class SessionInterceptor(private val sessionManager: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking { sessionManager.getSession() }.authToken
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
