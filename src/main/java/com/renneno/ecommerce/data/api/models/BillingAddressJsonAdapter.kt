/*
 * Reads and writes a BillingAddress as a JSON object with Moshi. fromJson walks the object once,
 * sending each recognised key to a string, area or string-list adapter, and then calls the
 * constructor directly with whatever it gathered. Every property is nullable and none has a
 * default, so no mask or reflective constructor is needed, and a missing key simply leaves that
 * field null. toJson emits all ten keys in the same order as the options table.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

class BillingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<BillingAddress>() {
    /**
     * selectName returns the position of a matched key in this list, which the when branches in
     * fromJson rely on.
     */
    private val options = Options.of(
        "firstname",
        "lastname",
        "region",
        "country",
        "street",
        "postcode",
        "city",
        "telephone",
        "vat_id",
        "company"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "firstName"
    )
    /**
     * Shared by region and country, which use the same AddressArea shape.
     */
    private val areaAdapter = moshi.adapter<AddressArea>(
        AddressArea::class.java, emptySet(), "region"
    )
    private val streetAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "street"
        )

    /**
     * No key is required: an empty object yields a BillingAddress with every field null, and
     * explicit JSON nulls are accepted the same way.
     */
    override fun fromJson(reader: JsonReader): BillingAddress? {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var region: AddressArea? = null
        var country: AddressArea? = null
        var street: List<String>? = null
        var postCode: String? = null
        var city: String? = null
        var telephone: String? = null
        var vatId: String? = null
        var company: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                }

                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                }

                2 -> {
                    region = areaAdapter.fromJson(reader)
                }

                3 -> {
                    country = areaAdapter.fromJson(reader)
                }

                4 -> {
                    street = streetAdapter.fromJson(reader)
                }

                5 -> {
                    postCode = stringAdapter.fromJson(reader)
                }

                6 -> {
                    city = stringAdapter.fromJson(reader)
                }

                7 -> {
                    telephone = stringAdapter.fromJson(reader)
                }

                8 -> {
                    vatId = stringAdapter.fromJson(reader)
                }

                9 -> {
                    company = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are skipped along with their full value, so extra fields
                    // in the response do not fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the data class's parameter order, from
        // firstName through company.
        return BillingAddress(
            firstName,
            lastName,
            region,
            country,
            street,
            postCode,
            city,
            telephone,
            vatId,
            company,
        )
    }

    /**
     * Throws on null input; otherwise writes every key through the same adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, value_: BillingAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstname")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastname")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("region")
        areaAdapter.toJson(writer, value_.region)
        writer.name("country")
        areaAdapter.toJson(writer, value_.country)
        writer.name("street")
        streetAdapter.toJson(writer, value_.street)
        writer.name("postcode")
        stringAdapter.toJson(writer, value_.postcode)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("telephone")
        stringAdapter.toJson(writer, value_.telephone)
        writer.name("vat_id")
        stringAdapter.toJson(writer, value_.vatId)
        writer.name("company")
        stringAdapter.toJson(writer, value_.company)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${BillingAddress::class.java.simpleName})"
    }
}
