/*
 * Checks the font size adapter inside a Moshi round trip of a TaxonomyElement. Parsing scales the
 * server's size up to this device's pixels, and writing divides it back down. Robolectric's xhdpi
 * qualifier fixes the density, so the expected numbers are the same on every machine.
 */
package com.renneno.ecommerce.data.api.adapters

import com.renneno.ecommerce.data.api.models.TaxonomyElement
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A server font size (baseline 160 dpi) is read as this device's pixels, and written back as the server's size. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class FontSizeAdapterTest {
    @Test
    fun fontSizesAreScaledToTheDeviceAndBack() {
        // The Application comes from Robolectric, so the adapter sees the xhdpi density set by
        // @Config. ColorAdapter is registered in the same builder.
        val moshi = Moshi.Builder().add(FontSizeAdapter(RuntimeEnvironment.getApplication())).add(ColorAdapter()).build()
        val adapter = moshi.adapter(TaxonomyElement::class.java)
        val element = adapter.fromJson("""{"id": 1, "title": "Sale", "subtitle": "", "image": {}, "taxonomy_container_id": 2,
            "query_link": null, "title_font_size": 24}""")!!

        // xhdpi is 320 dpi, twice the 160 dpi baseline, so 24 reads as 24 × 2 = 48.
        assertEquals(48f, element.titleFontSize)
        // A size that is absent from the JSON stays null and is not scaled.
        assertEquals(null, element.subtitleFontSize)
        // Writing divides 48 by 2 and emits a floating number, so the output holds 24.0 and not
        // 24.
        assertEquals(true, adapter.toJson(element).contains("\"title_font_size\":24.0"))
    }
}
