/*
 * Converts OrderLabel to and from a JSON object whose one known key, status_label, is read and
 * written through a nullable String adapter. fromJson records in mask0 whether that key appeared,
 * then calls either the primary constructor or a cached synthetic defaults constructor; toJson
 * always writes the key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderLabelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderLabel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status_label")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "statusLabel")

    @Volatile
    private var constructorRef: Constructor<OrderLabel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderLabel)"

    override fun fromJson(reader: JsonReader): OrderLabel {
        var statusLabel: String? = null
        // Bit 0 stays set unless status_label is read; reading it, even as JSON null, turns -1
        // into 0xFFFFFFFE.
        var mask0: Int = -1
        return with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        statusLabel = nullableStringAdapter.fromJson(this@with)
                        mask0 = mask0 and (1).inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // The key was present, so the primary constructor gets the value that was read, which
            // may be null.
            if (mask0 == 0xFFFFFFFE.toInt()) {
                @Suppress("UNCHECKED_CAST")
                return@with OrderLabel(
                        statusLabel = statusLabel
                )
            } else {
                // The key was absent and mask0 is still -1, so the synthetic constructor, whose
                // signature is String, int mask and marker, uses statusLabel's declared default,
                // null, in place of the local.
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<OrderLabel> =
                        this@OrderLabelJsonAdapter.constructorRef ?: run {
                            val constructorProperties: Array<Class<*>?> = kotlin.arrayOf(
                                    String::class.java,
                                    Int::class.java,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                            OrderLabel::class.java.getDeclaredConstructor(*constructorProperties).also {
                                this@OrderLabelJsonAdapter.constructorRef = it
                            }
                        }
                return@with localConstructor.newInstance(
                        statusLabel,
                        mask0,
                        null
                )
            }
        }
    }

    /**
     * A null OrderLabel throws NullPointerException, while a null statusLabel is passed on to the
     * nullable String adapter.
     */
    override fun toJson(writer: JsonWriter, value: OrderLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            run {
                name("status_label")
                nullableStringAdapter.toJson(this@with, value.statusLabel)
            }
            endObject()
        }
    }
}
