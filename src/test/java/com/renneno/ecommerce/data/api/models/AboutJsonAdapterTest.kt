/*
 * Round-trips About through a Moshi instance with no custom factories, and checks the error raised
 * when a required property is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AboutJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(About::class.java)

    @Test
    fun parsesWithoutQueryLinkAndWritesBack() {
        // The output is compared as an exact string, so its key order and spacing must match what
        // the adapter writes.
        val json = """{"title":"About us","external_url":"https://example.com/about"}"""

        val about = adapter.fromJson(json)

        // queryLink is absent from the JSON and comes back as null.
        assertEquals(About(title = "About us", queryLink = null, externalUrl = "https://example.com/about"), about)
        // Moshi skips null values by default, so the null queryLink is left out and the output
        // equals the input.
        assertEquals(json, adapter.toJson(about))
    }

    @Test
    fun missingRequiredFieldFails() {
        val e = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"title":"About us"}""") }

        // The message names both the Kotlin property and its JSON key. The escaped dollar sign is
        // the JSON path of the document root.
        assertEquals("Required value 'externalUrl' (JSON name 'external_url') missing at \$", e.message)
    }
}
