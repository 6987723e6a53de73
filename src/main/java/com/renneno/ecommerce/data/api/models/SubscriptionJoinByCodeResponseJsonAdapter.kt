/*
 * Moshi adapter that turns JSON objects into SubscriptionJoinByCodeResponse and back. fromJson
 * matches known names through options and hands usedCode and status to sub-adapters taken from the
 * shared Moshi, skipping any unknown name with its value. It then builds the object either
 * directly or through the Kotlin default-arguments constructor, which is looked up once by
 * reflection and cached. toJson writes both properties in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionJoinByCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionJoinByCodeResponse>() {

    /**
     * The indexes here match the when branches in fromJson: 0 is usedCode and 1 is status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("usedCode", "status")

    private val usedCodeAdapter: JsonAdapter<SubscriptionUsedCode> =
        moshi.adapter(SubscriptionUsedCode::class.java, emptySet(), "usedCode")

    private val statusAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Volatile so that a constructor found on one thread is seen by others; if two threads race,
     * the lookup simply runs twice.
     */
    @Volatile
    private var cachedConstructor: Constructor<SubscriptionJoinByCodeResponse>? = null

    override fun fromJson(reader: JsonReader): SubscriptionJoinByCodeResponse {
        reader.beginObject()
        var usedCode: SubscriptionUsedCode? = null
        var status: String? = null
        // -1 means "status" was absent and its default value applies
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for usedCode fails here, not later as a missing property.
                    usedCode = usedCodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("usedCode", "usedCode", reader)
                }

                1 -> {
                    status = statusAdapter.fromJson(reader)
                    // Clearing bit 1 (value 2) of -1 gives -3, which marks status as supplied even
                    // when its JSON value was null.
                    mask = -3
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With status present every argument is known, so the primary constructor is enough;
        // usedCode must still have appeared or missingProperty is thrown.
        return if (mask == -3) {
            if (usedCode == null) throw Util.missingProperty("usedCode", "usedCode", reader)
            SubscriptionJoinByCodeResponse(usedCode, status)
        } else {
            // The synthetic constructor takes the mask and a marker; the set bit 1 in a mask of -1
            // makes it use status's default of null.
            val localConstructor: Constructor<SubscriptionJoinByCodeResponse> = cachedConstructor
                ?: SubscriptionJoinByCodeResponse::class.java.getDeclaredConstructor(
                    SubscriptionUsedCode::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }
            if (usedCode == null) throw Util.missingProperty("usedCode", "usedCode", reader)
            localConstructor.newInstance(usedCode, status, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionJoinByCodeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usedCode")
        usedCodeAdapter.toJson(writer, value.usedCode)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(SubscriptionJoinByCodeResponse)") }
}
