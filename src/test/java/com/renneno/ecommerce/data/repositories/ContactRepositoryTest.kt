/*
 * Sends a contact form with one attached file through ContactRepository and FileRepository,
 * against a Backend started per test, then reads back what the Backend stored. FileRepository is
 * given a ScreenRepository, which is built here to satisfy its constructor. A form the server
 * refuses makes submitContactForm return false rather than throw.
 */
package com.renneno.ecommerce.data.repositories

import android.net.Uri
import app.account.contact.AttachedFile
import app.cart5.AppPreferences
import app.network.api.ContactApi
import app.network.api.RenneNoApi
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend
import java.io.File

/** The contact form with an attached file through ContactRepository (and FileRepository), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactRepositoryTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var repository: ContactRepository

    @Before
    fun setUp() {
        backend = Backend.start()
        val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
        val prefs = AppPreferences(moshi, context.getSharedPreferences("contact-test", 0))
        // One plain client with no interceptors is shared by Retrofit and ScreenRepository.
        val client = OkHttpClient()
        val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/").client(client)
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val appInfo = AppInfo(context)
        val screens = ScreenRepository(client, Dispatchers.IO, retrofit.create(RenneNoApi::class.java), ImageFetcher(context), prefs,
            appInfo, RemoteConfigHelper(appInfo))
        repository = ContactRepository(retrofit.create(ContactApi::class.java), FileRepository(context, Dispatchers.IO, screens))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aFormReachesTheShopWithItsFileAndAFailedOneIsFalse() = runBlocking {
        // The topic list comes straight from the Backend.
        assertEquals(listOf("Order", "Returns", "Other"), repository.getContactTopics())
        // The file is written under the app's cache directory so that a file Uri can point at it.
        val file = File(context.cacheDir, "note.txt").apply { writeText("hello") }

        // A single-space order number is passed so the test can check that blank values are
        // dropped.
        assertTrue(repository.submitContactForm("anna@example.com", "Order", "Where is my parcel?", " ", null,
            listOf(AttachedFile(Uri.fromFile(file), "note.txt"))))

        // single() also checks that exactly one form has been stored. It runs before the failing
        // submission below.
        val sent = backend.list("contactForms").single()
        // a blank order number is not sent; the file goes base64-encoded
        assertEquals(null, sent["orderNumber"])
        // One attachment is stored, and its fileContent must equal the encoded bytes of the text
        // written above.
        assertEquals(listOf("aGVsbG8="), (sent["attachments"] as List<*>).map { (it as Map<*, *>)["fileContent"] })
        // An email that is not an address is refused by the server, and the repository reports
        // this as false instead of throwing.
        assertFalse(repository.submitContactForm("no address", "Order", "Hello", null, null, emptyList()))
    }
}
