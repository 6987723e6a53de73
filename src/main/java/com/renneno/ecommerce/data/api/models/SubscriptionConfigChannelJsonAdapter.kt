/*
 * Converts SubscriptionConfigChannel to and from a JSON object with Moshi. fromJson walks the
 * object's keys, matches each against options, and reads its value into a local through the shared
 * string or boolean adapter. It builds the channel once the object closes. An explicit null or a
 * missing key for any of the three properties throws, and unknown keys are skipped. toJson writes
 * the three properties in a fixed order and rejects a null value.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionConfigChannelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionConfigChannel>() {
    @Suppress("INTERFACE_STATIC_METHOD_CALL_FROM_JAVA6_TARGET")
    private val options: JsonReader.Options = JsonReader.Options.of("name", "isActive", "code")

    /**
     * A single string adapter serves both name and code.
     */
    @Suppress("INTERFACE_STATIC_METHOD_CALL_FROM_JAVA6_TARGET")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Suppress("INTERFACE_STATIC_METHOD_CALL_FROM_JAVA6_TARGET")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isActive")

    override fun fromJson(reader: JsonReader): SubscriptionConfigChannel {
        var name: String? = null
        var isActive: Boolean? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    isActive = booleanAdapter.fromJson(reader)
                    if (isActive == null) {
                        throw Util.unexpectedNull("isActive", "isActive", reader)
                    }
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nulls were already rejected while reading, so a null local here means the key never
        // appeared. For example, {"name":"a","code":"b"} fails as missing isActive.
        return SubscriptionConfigChannel(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionConfigChannel?) {
        // This adapter writes non-null values only; callers that need JSON null must use the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionConfigChannel)"
}
