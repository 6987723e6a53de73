/*
 * Converts CartShowroom objects to and from JSON for Moshi. Three delegate adapters handle the
 * value types: one for required strings, one for optional strings and one for the untyped
 * description. They are looked up once, when the adapter is constructed. Reading collects each
 * field into a local variable in whatever order the keys arrive, and checks the required fields
 * only after the object closes. Writing emits every key in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options

class CartShowroomJsonAdapter(moshi: Moshi) : JsonAdapter<CartShowroom>() {
    /**
     * Key names are in the same order as the indices handled in fromJson; reordering this list
     * without renumbering the when branches would assign values to the wrong fields.
     */
    private val options: Options = Options.of(
        "id", "name", "country_id", "city", "postcode", "address", "telephone", "email",
        "description", "latitude", "longitude", "type", "wms_id", "short_code"
    )
    /**
     * Shared by all eleven required string fields, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "telephone"
    )
    /**
     * Description has no fixed type, so it is read with Moshi's adapter for Object, which yields
     * maps, lists, strings, numbers, booleans or null depending on the JSON.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(), "description"
    )

    /**
     * Each local starts as null, so null after the loop means the key never appeared; a key seen
     * twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CartShowroom {
        var id: String? = null
        var name: String? = null
        var countryId: String? = null
        var city: String? = null
        var postcode: String? = null
        var address: String? = null
        var telephone: String? = null
        var email: String? = null
        var description: Any? = null
        var latitude: String? = null
        var longitude: String? = null
        var type: String? = null
        var wmsId: String? = null
        var shortCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields in
                    // the payload never make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here at once, naming both the
                // property and its JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id", reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name",
                    reader
                )
                2 -> countryId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countryId",
                        "country_id", reader
                    )
                3 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "city",
                    "city", reader
                )
                4 -> postcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postcode",
                    "postcode", reader
                )
                5 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "address", "address",
                    reader
                )
                // Optional fields end up null both from an explicit null and from a missing key.
                6 -> telephone = nullableStringAdapter.fromJson(reader)
                7 -> email = nullableStringAdapter.fromJson(reader)
                8 -> description = nullableAnyAdapter.fromJson(reader)
                9 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "latitude",
                    "latitude", reader
                )
                10 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "longitude",
                    "longitude", reader
                )
                11 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type",
                    reader
                )
                12 -> wmsId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "wmsId", "wms_id",
                    reader
                )
                13 -> shortCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shortCode",
                        "short_code", reader
                    )
            }
        }
        // Required fields are checked only after the object is fully read; for example, a body
        // without short_code fails here with missingProperty rather than during the loop.
        reader.endObject()
        return CartShowroom(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            countryId = countryId ?: throw Util.missingProperty(
                "countryId",
                "country_id", reader
            ),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            postcode = postcode ?: throw Util.missingProperty("postcode", "postcode", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            telephone = telephone,
            email = email,
            description = description,
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            wmsId = wmsId ?: throw Util.missingProperty("wmsId", "wms_id", reader),
            shortCode = shortCode ?: throw Util.missingProperty("shortCode", "short_code", reader)
        )
    }

    /**
     * A null value is refused rather than written as JSON null; callers that need null support
     * must use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CartShowroom?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("country_id")
        stringAdapter.toJson(writer, value_.countryId)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("postcode")
        stringAdapter.toJson(writer, value_.postcode)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        // Optional fields go through the nullable adapter, so a null telephone, email or
        // description is handed to the writer as a null value.
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value_.telephone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("description")
        nullableAnyAdapter.toJson(writer, value_.description)
        writer.name("latitude")
        stringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value_.longitude)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("wms_id")
        stringAdapter.toJson(writer, value_.wmsId)
        writer.name("short_code")
        stringAdapter.toJson(writer, value_.shortCode)
        writer.endObject()
    }

    /**
     * Identifies the adapter by its target class in logs and debug output.
     */
    override fun toString(): String = (
        "GeneratedJsonAdapter(" + "CartShowroom" + ")"
    )
}
