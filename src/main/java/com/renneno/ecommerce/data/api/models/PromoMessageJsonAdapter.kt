/*
 * Reads and writes PromoMessage as a JSON object with the optional keys message and rule, and
 * delegates each value to a Moshi adapter. fromJson records in a bit mask which keys appeared.
 * When keys are missing it builds the object through a defaults constructor, found by reflection
 * and cached after first use; otherwise it calls the plain constructor. toJson always writes both
 * keys, nulls included.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class PromoMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoMessage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message", "rule")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "message")

    private val ruleAdapter: JsonAdapter<PromoRule?> = moshi.adapter<PromoRule?>(PromoRule::class.java,
            emptySet(), "rule")

    /**
     * Cached reflective constructor; Volatile makes a reference stored by one thread visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<PromoMessage>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PromoMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): PromoMessage {
        var message: String? = null
        var rule: PromoRule? = null
        reader.beginObject()
        // All bits start set. Bit 0 is cleared when message is read and bit 1 when rule is read,
        // so any bit still set marks a parameter left to its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    rule = ruleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared, so every value came from the JSON.
        if (mask0 == 0xfffffffc.toInt()) {
            return PromoMessage(
                    message = message,
                    rule = rule
            )
        } else {
            // Example: if only rule is present the mask is 0xfffffffd, and the still-set bit 0
            // makes the constructor apply message's default of null.
            val localConstructor: Constructor<PromoMessage> = this.constructorRef ?:
                    PromoMessage::class.java.getDeclaredConstructor(String::class.java,
                    PromoRule::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The trailing null fills the marker parameter that sets this constructor's signature
            // apart.
            return localConstructor.newInstance(message, rule, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PromoMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("rule")
        ruleAdapter.toJson(writer, value.rule)
        writer.endObject()
    }
}
