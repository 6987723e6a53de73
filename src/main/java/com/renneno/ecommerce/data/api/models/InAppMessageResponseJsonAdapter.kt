/*
 * Reads and writes the wrapper object that holds one optional in_app_message value, passing that
 * value to whatever adapter Moshi supplies for InAppMessage. fromJson clears bit 0 of its mask
 * when the key appears and then uses the plain constructor. When the key is missing, it calls the
 * cached defaults constructor so that the property takes its default.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class InAppMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InAppMessageResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "in_app_message"
    )

    private val inAppMessageAdapter: JsonAdapter<InAppMessage?> =
        moshi.adapter(InAppMessage::class.java, emptySet(), "inAppMessage")

    @Volatile private var constructorRef: Constructor<InAppMessageResponse>? = null

    /**
     * 42 is the length of "GeneratedJsonAdapter(InAppMessageResponse)": 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InAppMessageResponse").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): InAppMessageResponse {
        var inAppMessage: InAppMessage? = null
        // A set bit marks a property that was not read and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    inAppMessage = inAppMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means the key was read, even if its value was JSON null; a missing key leaves
        // mask0 at -1.
        if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return InAppMessageResponse(
                inAppMessage = inAppMessage
            )
        } else {
            // The lookup happens only the first time a response lacks the key; a mask of -1 makes
            // the constructor use the default for the single property.
            val localConstructor: Constructor<InAppMessageResponse> = this.constructorRef ?:
                InAppMessageResponse::class.java.getDeclaredConstructor(
                    InAppMessage::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                inAppMessage,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InAppMessageResponse?) {
        // Only the wrapper must be non-null; its inAppMessage may be null and is passed on to the
        // nested adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("in_app_message")
        inAppMessageAdapter.toJson(writer, value.inAppMessage)
        writer.endObject()
    }
}
