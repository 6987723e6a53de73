/*
 * Reads and writes ShippingMethod values as JSON objects through Moshi, pairing each snake_case
 * key with one of ten nullable properties. fromJson walks the object's keys in whatever order they
 * arrive and matches each against the options table by index. It hands each value to one of three
 * member adapters, built once from the Moshi given to the constructor, and builds the object only
 * after the object closes. toJson writes the same ten keys back in table order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShippingMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingMethod>() {

    /**
     * Index order here must match the when branches in fromJson, because selectName returns the
     * position of the matched key: "logo" yields 6 and lands in logo. Inserting or reordering a
     * key without renumbering the branches sends values to the wrong property.
     */
    private val options: Options = Options.of("amount", "base_amount",
        "price_excl_tax", "price_incl_tax", "available", "carrier_code", "logo",
        "error_message", "method_code", "method_title")

    /**
     * One Price adapter serves all four price fields; the field name passed is just the first
     * property that uses it.
     */
    private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, setOf(), "amount")

    /**
     * The boxed Boolean type gives a nullable adapter, so a JSON null for "available" reads as
     * null rather than failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        setOf(), "available")

    /**
     * Shared by the five string properties, from carrier_code through method_title.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "carrierCode")

    /**
     * No key is required: an empty object {} yields a ShippingMethod with every property null, and
     * if a key repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): ShippingMethod {
        var amount: Price? = null
        var baseAmount: Price? = null
        var priceExclTax: Price? = null
        var priceInclTax: Price? = null
        var available: Boolean? = null
        var carrierCode: String? = null
        var logo: String? = null
        var errorMessage: String? = null
        var methodCode: String? = null
        var methodTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are both skipped to keep the loop aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> amount = priceAdapter.fromJson(reader)
                1 -> baseAmount = priceAdapter.fromJson(reader)
                2 -> priceExclTax = priceAdapter.fromJson(reader)
                3 -> priceInclTax = priceAdapter.fromJson(reader)
                4 -> available = booleanAdapter.fromJson(reader)
                5 -> carrierCode = stringAdapter.fromJson(reader)
                6 -> logo = stringAdapter.fromJson(reader)
                7 -> errorMessage = stringAdapter.fromJson(reader)
                8 -> methodCode = stringAdapter.fromJson(reader)
                9 -> methodTitle = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ShippingMethod(
            amount = amount,
            baseAmount = baseAmount,
            priceExclTax = priceExclTax,
            priceInclTax = priceInclTax,
            available = available,
            carrierCode = carrierCode,
            logo = logo,
            errorMessage = errorMessage,
            methodCode = methodCode,
            methodTitle = methodTitle
        )
    }

    /**
     * Every key is written even when its property is null; whether those null entries appear in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ShippingMethod?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        priceAdapter.toJson(writer, value.amount)
        writer.name("base_amount")
        priceAdapter.toJson(writer, value.baseAmount)
        writer.name("price_excl_tax")
        priceAdapter.toJson(writer, value.priceExclTax)
        writer.name("price_incl_tax")
        priceAdapter.toJson(writer, value.priceInclTax)
        writer.name("available")
        booleanAdapter.toJson(writer, value.available)
        writer.name("carrier_code")
        stringAdapter.toJson(writer, value.carrierCode)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("error_message")
        stringAdapter.toJson(writer, value.errorMessage)
        writer.name("method_code")
        stringAdapter.toJson(writer, value.methodCode)
        writer.name("method_title")
        stringAdapter.toJson(writer, value.methodTitle)
        writer.endObject()
    }

    /**
     * "GeneratedJsonAdapter(ShippingMethod)" is 21 + 14 + 1 = 36 characters, exactly the builder's
     * initial capacity.
     */
    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("ShippingMethod").append(')')
        return sb.toString()
    }
}
