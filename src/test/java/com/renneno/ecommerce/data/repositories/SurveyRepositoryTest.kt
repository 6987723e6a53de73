/*
 * Checks that SurveyRepository returns the survey for a trigger event and loads its questions, and
 * that it returns null for an event without one. The repository is built from SurveyApi, a
 * FileRepository that wraps a ScreenRepository, and the shared prefs and AppInfo, all over one
 * OkHttpClient and Retrofit. Each test starts and closes its own Backend.
 */
package com.renneno.ecommerce.data.repositories

import app.cart5.AppPreferences
import app.network.api.RenneNoApi
import app.network.api.SurveyApi
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.util.ImageFetcher
import com.renneno.ecommerce.util.RemoteConfigHelper
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend

/** The survey a trigger event opens, through SurveyRepository, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SurveyRepositoryTest {
    private lateinit var backend: Backend
    private lateinit var repository: SurveyRepository

    @Before
    fun setUp() {
        backend = Backend.start()
        val context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
        val prefs = AppPreferences(moshi, context.getSharedPreferences("survey-test", 0))
        val client = OkHttpClient()
        val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/").client(client)
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val appInfo = AppInfo(context)
        // ScreenRepository is built here only because FileRepository needs it.
        val screens = ScreenRepository(client, Dispatchers.IO, retrofit.create(RenneNoApi::class.java), ImageFetcher(context), prefs,
            appInfo, RemoteConfigHelper(appInfo))
        repository = SurveyRepository(retrofit.create(SurveyApi::class.java), FileRepository(context, Dispatchers.IO, screens), prefs, appInfo)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theTriggersSurveyOpensWithItsQuestionsAndNoSurveyIsNull() = runBlocking {
        // The !! fails the test at once if no survey comes back for this event.
        val survey = repository.getCurrentSurvey("order_placed", "type=survey&id=7")!!

        assertEquals("How was your order?", survey.title)
        // The questions are requested by the id of the survey just returned, so this call depends
        // on the first one having succeeded.
        assertEquals(listOf("How fast was the delivery?"), repository.getSurveyQuestions(survey.id).map { it.header })
        // a 404 (no survey runs on this event) means no survey
        assertNull(repository.getCurrentSurvey("app_start", null))
    }
}
