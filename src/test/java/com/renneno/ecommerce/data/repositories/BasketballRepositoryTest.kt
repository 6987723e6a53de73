/*
 * Runs BasketballRepository over Retrofit with the app's error call adapter, against a Backend
 * started per test. It checks how error answers reach callers: a missing current season becomes
 * null, while a missing round is thrown as an ApiException with the server's code and message.
 */
package com.renneno.ecommerce.data.repositories

import app.network.api.BasketballApi
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend

/** Error answers of the shop API, mapped by the app's call adapter, and the repository's rules on them. */
class BasketballRepositoryTest {
    private lateinit var backend: Backend
    private lateinit var repository: BasketballRepository

    @Before
    fun setUp() {
        backend = Backend.start()
        val moshi = Moshi.Builder().build()
        // No client is set, so Retrofit uses a default OkHttp client with no interceptors.
        val api = Retrofit.Builder().baseUrl(AppInfo.server + "/")
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(BasketballApi::class.java)
        repository = BasketballRepository(api)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun errorAnswersBecomeApiExceptionsAndA404SeasonIsNoSeason() = runBlocking {
        // The Backend has no current season, and the repository turns that error answer into null
        // instead of throwing.
        assertNull(repository.getCurrentSeason())
        try {
            // Round 99 does not exist on the Backend, which answers 404.
            repository.getRound(99)
            fail()
        } catch (e: ApiException) {
            assertEquals(404, e.code)
            // The message is the server's error text. The HttpException from Retrofit is kept as
            // the cause.
            assertEquals("no round 99", e.message)
            assertTrue(e.cause is HttpException)
        }
    }
}
