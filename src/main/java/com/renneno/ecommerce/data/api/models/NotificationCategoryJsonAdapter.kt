/*
 * Converts NotificationCategory to and from JSON and handles the default value of name through a
 * bit mask. fromJson records in mask0 whether the name key appeared. If it did, the primary
 * constructor is called directly. Otherwise, a constructor found by reflection that applies the
 * default arguments is called with the mask. That constructor is looked up once and cached in
 * constructorRef.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<NotificationCategory>? = null

    override fun fromJson(reader: JsonReader): NotificationCategory {
        var id: Int? = null
        // All bits set means every defaulted parameter is still unset; bit 1 (value 2) stands for
        // name.
        var mask0 = -1
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // And-ing with -3 clears bit 1, marking name as supplied even when its JSON
                    // value is null.
                    mask0 = mask0 and -3
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"id":5,"name":null}, mask0 is -3 and this direct path keeps name null. For
        // {"id":5}, mask0 stays -1 and the reflective path runs.
        if (mask0 == -3) {
            return NotificationCategory(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name
            )
        } else {
            // Unset defaults go through the synthetic default-arguments constructor
            val localConstructor: Constructor<NotificationCategory> = this.constructorRef ?:
                    NotificationCategory::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Mask -1 keeps bit 1 set, so name takes its default. The final null fills the marker
            // parameter, and a missing id still throws before the call.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                mask0,
                null
            )
        }
    }

    /**
     * A null value cannot be written; name is written through the nullable adapter, so a null name
     * is allowed.
     */
    override fun toJson(writer: JsonWriter, value: NotificationCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * 42 is the exact length: a 21-character prefix, 20 for NotificationCategory and one
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("NotificationCategory")
        append(')')
    }
}
