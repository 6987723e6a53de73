/*
 * Converts between JSON objects and PaxyPoint values. fromJson puts each field into its own
 * nullable local, skips unknown keys, and uses a bit mask to note whether the optional kind key
 * appeared. It then calls either the plain constructor or a cached reflective one that fills in
 * kind's default. The seven other fields must be present and non-null. toJson needs a non-null
 * value and writes the eight fields in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class PaxyPointJsonAdapter(moshi: Moshi) : JsonAdapter<PaxyPoint>() {
    /**
     * Names are matched by position: the index that selectName returns is the case number in
     * fromJson, so reordering this list also means reordering those cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("address", "city", "country", "name", "point_type", "postcode", "sap", "kind")

    /**
     * All seven required fields share this adapter; fromJson turns a null result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "address")

    /**
     * Only kind uses this adapter, so a JSON null there is kept instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "kind")

    @Volatile
    private var constructorRef: Constructor<PaxyPoint>? = null

    override fun fromJson(reader: JsonReader): PaxyPoint {
        var address: String? = null
        var city: String? = null
        var country: String? = null
        var name: String? = null
        var pointType: String? = null
        var postcode: String? = null
        var sap: String? = null
        var kind: String? = null
        // Bit 7 stands for the kind parameter; all bits start set, so kind counts as absent until
        // its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                }
                1 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                        reader)
                }
                2 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                        "country", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                }
                4 -> {
                    pointType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointType",
                        "point_type", reader)
                }
                5 -> {
                    postcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postcode",
                        "postcode", reader)
                }
                6 -> {
                    sap = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sap", "sap",
                        reader)
                }
                7 -> {
                    kind = nullableStringAdapter.fromJson(reader)
                    // Clears bit 7 (0x80) even when the JSON value is null, so an explicit null is
                    // passed straight to the constructor.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with kind present, mask0 ends as 0xffffff7f and takes the direct call; without
        // kind it stays -1 and goes to the reflective path.
        if (mask0 == 0xffffff7f.toInt()) {
            // A required field whose key never appeared raises a missing-property error here; one
            // that appeared as JSON null already failed inside the loop.
            return PaxyPoint(
                address = address ?: throw Util.missingProperty("address", "address", reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                country = country ?: throw Util.missingProperty("country", "country", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                pointType = pointType ?: throw Util.missingProperty("pointType", "point_type", reader),
                postcode = postcode ?: throw Util.missingProperty("postcode", "postcode", reader),
                sap = sap ?: throw Util.missingProperty("sap", "sap", reader),
                kind = kind,
            )
        } else {
            // Uses the constructor form that takes the eight fields plus an Int mask and a marker
            // and fills defaults from set mask bits; the lookup runs once and is reused after
            // that.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PaxyPoint> =
                this.constructorRef ?: PaxyPoint::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                address ?: throw Util.missingProperty("address", "address", reader),
                city ?: throw Util.missingProperty("city", "city", reader),
                country ?: throw Util.missingProperty("country", "country", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                pointType ?: throw Util.missingProperty("pointType", "point_type", reader),
                postcode ?: throw Util.missingProperty("postcode", "postcode", reader),
                sap ?: throw Util.missingProperty("sap", "sap", reader),
                kind,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaxyPoint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("point_type")
        stringAdapter.toJson(writer, value.pointType)
        writer.name("postcode")
        stringAdapter.toJson(writer, value.postcode)
        writer.name("sap")
        stringAdapter.toJson(writer, value.sap)
        writer.name("kind")
        // A null kind goes through the writer's null value, so whether the key appears depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.kind)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PaxyPoint").append(')')
    }
}
