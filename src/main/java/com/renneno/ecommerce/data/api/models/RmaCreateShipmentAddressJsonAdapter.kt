/*
 * Reads and writes RmaCreateShipmentAddress as a JSON object of ten string keys. fromJson walks
 * the object once and matches each key by its index in options. email and telephone go through a
 * nullable delegate. The other eight go through stringAdapter and fail at once on an explicit JSON
 * null. Once the object is closed, any of the eight still unset fails as a missing property, so
 * both absent and null values are rejected. toJson always writes all ten keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RmaCreateShipmentAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RmaCreateShipmentAddress>() {
    /**
     * Position is the index selectName returns (0 email, 1 city … 9 telephone), and the when
     * branches in fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "city",
        "firstname",
        "lastname",
        "postcode",
        "region",
        "street",
        "building",
        "local",
        "telephone",
    )

    /**
     * This nullable delegate is shared by email and telephone.
     */
    private val emailAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )

    /**
     * Asks Moshi for the same String type as emailAdapter. Non-null is enforced by the ?: checks
     * in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "city",
    )

    override fun fromJson(reader: JsonReader): RmaCreateShipmentAddress {
        // Each starts as null, so after the loop null means the key never appeared or, for email
        // and telephone only, was given as null.
        var email: String? = null
        var city: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var postcode: String? = null
        var region: String? = null
        var street: String? = null
        var building: String? = null
        var local: String? = null
        var telephone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key is repeated, the later value overwrites the earlier one.
                0 -> email = this.emailAdapter.fromJson(reader)
                // An explicit null for a required key throws unexpectedNull right away, naming the
                // key and the reader's path, before the rest of the object is read.
                1 -> city = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "city",
                    "city",
                    reader,
                )
                2 -> firstname = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "firstname",
                    "firstname",
                    reader,
                )
                3 -> lastname = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastname",
                    "lastname",
                    reader,
                )
                4 -> postcode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postcode",
                    "postcode",
                    reader,
                )
                5 -> region = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "region",
                    "region",
                    reader,
                )
                6 -> street = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "street",
                    "street",
                    reader,
                )
                7 -> building = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "building",
                    "building",
                    reader,
                )
                8 -> local = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "local",
                    "local",
                    reader,
                )
                9 -> telephone = this.emailAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are checked in constructor argument order. For example, if both
        // city and street are absent, the error names city.
        return RmaCreateShipmentAddress(
            email = email,
            city = city ?: throw Util.missingProperty("city", "city", reader),
            firstname = firstname ?: throw Util.missingProperty("firstname", "firstname", reader),
            lastname = lastname ?: throw Util.missingProperty("lastname", "lastname", reader),
            postcode = postcode ?: throw Util.missingProperty("postcode", "postcode", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            street = street ?: throw Util.missingProperty("street", "street", reader),
            building = building ?: throw Util.missingProperty("building", "building", reader),
            local = local ?: throw Util.missingProperty("local", "local", reader),
            telephone = telephone,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RmaCreateShipmentAddress?) {
        // A null address is refused here; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        // email and telephone may be null, and the writer's serializeNulls setting then decides
        // whether the key is written with null or left out.
        this.emailAdapter.toJson(writer, value_.email)
        writer.name("city")
        // The eight required fields are non-null by type, so the plain string delegate writes them
        // as they are.
        this.stringAdapter.toJson(writer, value_.city)
        writer.name("firstname")
        this.stringAdapter.toJson(writer, value_.firstname)
        writer.name("lastname")
        this.stringAdapter.toJson(writer, value_.lastname)
        writer.name("postcode")
        this.stringAdapter.toJson(writer, value_.postcode)
        writer.name("region")
        this.stringAdapter.toJson(writer, value_.region)
        writer.name("street")
        this.stringAdapter.toJson(writer, value_.street)
        writer.name("building")
        this.stringAdapter.toJson(writer, value_.building)
        writer.name("local")
        this.stringAdapter.toJson(writer, value_.local)
        writer.name("telephone")
        this.emailAdapter.toJson(writer, value_.telephone)
        writer.endObject()
    }

    /**
     * 46 is the exact length of the resulting text, so the builder never grows.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RmaCreateShipmentAddress")
        append(')')
    }
}
