/*
 * Converts SubscriptionConfig to and from a JSON object with seven optional keys. fromJson reads
 * each key into a local by index and records in a bit mask which keys it saw. If all seven
 * appeared it calls the primary constructor; otherwise it uses a reflective constructor that
 * applies Kotlin defaults to the missing ones. That constructor is cached in constructorRef, and
 * toJson writes all seven keys in declaration order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class SubscriptionConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionConfig>() {
    /**
     * Indexes 0 to 6 follow this order and must stay in step with the when branches and with mask
     * bits 0x1 to 0x40 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cost", "currency", "lang",
        "sku", "appliesFrom", "appliesTo", "isActive")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cost")

    /**
     * One LocalDateTime adapter serves both appliesFrom and appliesTo, and the given Moshi must be
     * able to supply it.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "appliesFrom")

    /**
     * The boxed Boolean class is requested so that a JSON null can become a null isActive.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isActive")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; racing threads may
     * each look it up, and the later store wins.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionConfig>? = null

    override fun fromJson(reader: JsonReader): SubscriptionConfig {
        var cost: String? = null
        var currency: String? = null
        var lang: String? = null
        var sku: String? = null
        var appliesFrom: LocalDateTime? = null
        var appliesTo: LocalDateTime? = null
        var isActive: Boolean? = null
        // Starts with every bit set. Each key read clears its own bit, so a bit still set among
        // the low seven marks a parameter that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cost = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    currency = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    lang = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    sku = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    appliesFrom = localDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    appliesTo = localDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    isActive = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven properties present: use the primary constructor
        if (mask0 == 0x7f.inv()) {
            // For example, reading all seven keys clears bits 0x1 through 0x40, which leaves mask0
            // equal to 0x7f.inv().
            return SubscriptionConfig(
                cost = cost,
                currency = currency,
                lang = lang,
                sku = sku,
                appliesFrom = appliesFrom,
                appliesTo = appliesTo,
                isActive = isActive
            )
        } else {
            // Reached when any key was absent. For example, JSON with only cost and sku clears 0x1
            // and 0x8, so currency, lang, both dates and isActive keep their bits set and take
            // their null defaults.
            val localConstructor: Constructor<SubscriptionConfig> = this.constructorRef ?:
                SubscriptionConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, LocalDateTime::class.java, LocalDateTime::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the looked-up signature: the seven values, then the mask, then
            // null for the marker parameter.
            return localConstructor.newInstance(cost, currency, lang, sku, appliesFrom, appliesTo, isActive,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cost")
        stringAdapter.toJson(writer, value_.cost)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("lang")
        stringAdapter.toJson(writer, value_.lang)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("appliesFrom")
        localDateTimeAdapter.toJson(writer, value_.appliesFrom)
        writer.name("appliesTo")
        localDateTimeAdapter.toJson(writer, value_.appliesTo)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SubscriptionConfig").append(')')
    }
}
