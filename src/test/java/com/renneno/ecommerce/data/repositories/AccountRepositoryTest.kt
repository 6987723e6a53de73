/*
 * Signs in through AccountRepository on a client chain built like the app's, then checks what
 * login stores and how later calls use it. setUp gives every test a fresh Backend, preferences and
 * repository. The repository's two Retrofit services share one client, so both go through the same
 * interceptors. The last two tests clear the stored user id after login and expect a
 * NullPointerException from the data-preferences calls, so those calls depend on that id.
 */
package com.renneno.ecommerce.data.repositories

import app.cart5.AppPreferences
import app.network.DeviceHeaderInterceptor
import app.network.HeaderInterceptor
import app.network.TokenRefreshInterceptor
import app.network.api.EcommerceApiService
import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.data.api.models.UserDataPreferences
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.await
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend

/** Signing in through AccountRepository on the app's authorized client chain, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    /**
     * All three are assigned in setUp before each test.
     */
    private lateinit var backend: Backend
    private lateinit var prefs: AppPreferences
    private lateinit var repository: AccountRepository

    @Before
    fun setUp() {
        backend = Backend.start()
        val context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
        val appInfo = AppInfo(context)
        prefs = AppPreferences(moshi, context.getSharedPreferences("test", 0))
        // TokenRefreshInterceptor is handed its own client, built with only a device header
        // interceptor and separate from the chain it sits in.
        val plain = OkHttpClient.Builder().addInterceptor(DeviceHeaderInterceptor(appInfo, 1)).build()
        // OkHttp runs application interceptors in the order they are added. A request passes the
        // first HeaderInterceptor, then the token refresh step, then the second HeaderInterceptor,
        // and the device header last.
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(prefs, 0))
            .addInterceptor(TokenRefreshInterceptor(plain, prefs, moshi, appInfo))
            .addInterceptor(HeaderInterceptor(prefs, 2))
            .addInterceptor(DeviceHeaderInterceptor(appInfo, 0))
            .build()
        val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/").client(client)
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        // Both services come from the same Retrofit and therefore share the chain above.
        repository = AccountRepository(context, retrofit.create(EcommerceApiService::class.java),
            retrofit.create(RenneNoApi::class.java), prefs, appInfo, Dispatchers.IO)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun loginStoresTheTokenAndTheCustomerAndLaterCallsCarryIt() = runBlocking {
        // A registration email is saved before login so the test can check that login clears it.
        prefs.savedRegisterEmail = "anna@example.com"

        // login returns an Rx result, which is awaited here and cast to Customer.
        val customer = repository.login("anna@example.com", "anna1234").await() as Customer

        assertEquals("anna@example.com", customer.email)
        // After login the token, user id and email are all in the preferences.
        assertTrue(prefs.getAuthToken().isNotBlank())
        assertEquals(customer.id, prefs.getUserId())
        assertEquals("anna@example.com", prefs.getUserEmail())
        assertEquals("", prefs.savedRegisterEmail)
        // The address count must match the customer's record on the Backend. The addresses request
        // runs after login, so it checks that the stored sign-in is used.
        assertEquals(backend.customerByEmail("anna@example.com")!!["addresses"].let { (it as List<*>).size },
            repository.getCustomerAddresses().size)
    }

    @Test
    fun aWrongPasswordStoresNoToken() = runBlocking {
        try {
            repository.login("anna@example.com", "wrong").await()
            // Reaching fail means the login succeeded with a wrong password.
            fail()
        } catch (e: ApiException) {
            assertEquals(400, e.code)
        }
        // Nothing is written on failure, so the stored token keeps its initial empty value.
        assertEquals("", prefs.getAuthToken())
    }

    @Test
    fun dataPreferencesWithoutAStoredUserIdFailBeforeAnyAccountIsWritten() = runBlocking {
        repository.login("anna@example.com", "anna1234").await()
        // The session stays in place. Only the stored user id is removed.
        prefs.setUserId(null)

        // runCatching keeps whatever is thrown, so the assertion below can tell a local
        // NullPointerException from a server refusal.
        val error = runCatching { repository.updateUserDataPreferences(UserDataPreferences(nickname = "Anna")) }.exceptionOrNull()

        // Not the stand-in's refusal of another account's id: nothing was sent.
        assertTrue(error.toString(), error is NullPointerException)
    }

    @Test
    fun dataPreferencesWithoutAStoredUserIdAreNotAskedForAnotherAccount() = runBlocking {
        repository.login("anna@example.com", "anna1234").await()
        prefs.setUserId(null)

        // Same setup as the update test, here for the read call.
        val error = runCatching { repository.getUserDataPreferences() }.exceptionOrNull()

        // Not the stand-in's refusal of another account's id: nothing was asked.
        assertTrue(error.toString(), error is NullPointerException)
    }
}
