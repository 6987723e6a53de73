/*
 * Joins the authorized OkHttp chain: header interceptors surround TokenRefreshInterceptor, which
 * reaches the server through its own plain client carrying a device header. The chain runs against
 * a local backend. setUp can run twice in one test to act as a new app start: it keeps the running
 * backend but builds new preferences and a new client over the same shared preferences file. The
 * tests check that a freshly signed-in token is sent unchanged, that a stored token is replaced on
 * first use after a restart and then kept, and that an expired token ends in 401 with the token
 * cleared.
 */
package app.network

import org.robolectric.RuntimeEnvironment
import app.cart5.AppPreferences
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.squareup.moshi.Moshi
import core.AppInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** The authorized client chain as the app joins it (auth, token refresh, store, device id) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshInterceptorTest {
    private lateinit var backend: Backend
    private lateinit var prefs: AppPreferences
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        // Only the first setUp starts the backend, so the mid-test restart talks to the same
        // server and its state.
        if (!::backend.isInitialized) backend = Backend.start()
        val context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(ColorAdapter()).build()
        val appInfo = AppInfo(context)
        // Every setUp opens the same "test" preferences file.
        prefs = AppPreferences(moshi, context.getSharedPreferences("test", 0))
        val plain = OkHttpClient.Builder().addInterceptor(DeviceHeaderInterceptor(appInfo, 1)).build()
        client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(prefs, 0))
            .addInterceptor(TokenRefreshInterceptor(plain, prefs, moshi, appInfo))
            .addInterceptor(HeaderInterceptor(prefs, 2))
            .addInterceptor(DeviceHeaderInterceptor(appInfo, 0))
            .build()
    }

    @After
    fun tearDown() = backend.close()

    private val ANNA = """{"email":"anna@example.com","password":"anna1234"}"""

    /**
     * Posts the body as JSON when one is given and makes a GET otherwise, against AppInfo.server
     * plus the path.
     */
    private fun call(path: String, body: String? = null) = client.newCall(
        Request.Builder().url(AppInfo.server + path)
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }.build()
    ).execute()

    /**
     * Reads data.token from the JSON body. An OkHttp response body can be consumed only once.
     */
    private fun token(response: okhttp3.Response) = JSONObject(response.body.string()).getJSONObject("data").getString("token")

    @Test
    fun afterSignInTheTokenIsSentAsIsAndAStoredTokenIsRefreshedOnce() {
        prefs.setAuthToken(token(call("/customers/token", ANNA)))
        val signedIn = prefs.getAuthToken()
        assertEquals(200, call("/customers/me").code)
        // Right after sign-in, the chain sends the token without replacing it.
        assertEquals(signedIn, prefs.getAuthToken())

        setUp() // a new app start with the token stored
        prefs.setAuthToken(signedIn)
        val me = call("/customers/me")
        assertEquals(200, me.code)
        assertEquals("anna@example.com", JSONObject(me.body.string()).getJSONObject("data").getString("email"))
        val refreshed = prefs.getAuthToken()
        // The first call after the restart replaces the stored token; the next call keeps the
        // replacement.
        assertNotEquals(signedIn, refreshed)
        assertEquals(200, call("/customers/me").code)
        assertEquals(refreshed, prefs.getAuthToken())
    }

    @Test
    fun expiredTokenIsClearedAndTheCallAnswers401() {
        prefs.setAuthToken("expired")

        val me = call("/customers/me")

        assertEquals(401, me.code)
        // An expired token is not replaced: the call answers 401 and the stored token is cleared.
        assertEquals("", prefs.getAuthToken())
    }
}
