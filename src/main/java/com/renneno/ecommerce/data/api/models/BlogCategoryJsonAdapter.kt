/*
 * Converts BlogCategory objects to and from JSON with Moshi. id and title are required, while
 * favourite may be absent, null or a boolean. A one-bit mask records whether favourite was seen.
 * That mask chooses between the direct constructor and a cached reflective one that applies the
 * default of false.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class BlogCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<BlogCategory>() {
    private val options = Options.of("id", "title", "favourite")

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java, emptySet(), "id"
    )
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "title"
    )
    /**
     * Uses the boxed Boolean type so an explicit JSON null can be read and passed to the nullable
     * favourite property.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaObjectType, emptySet(), "favourite"
    )

    @Volatile
    private var constructorRef: Constructor<BlogCategory>? = null

    override fun fromJson(reader: JsonReader): BlogCategory? {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var favourite: Boolean? = null

        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null id or title throws unexpectedNull at once; an absent key is caught
                    // after the loop by missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader
                    )
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title",
                        reader
                    )
                }

                2 -> {
                    favourite = booleanAdapter.fromJson(reader)
                    // Clears bit 2 of the mask: -1 and -5 gives -5, marking favourite as supplied
                    // even if its value was null.
                    mask0 = mask0 and -5
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 means the key was present, so the value read, possibly null, goes straight to the
        // constructor. Otherwise the mask stays -1 and the reflective constructor fills favourite
        // with false.
        return if (mask0 == -5) {
            BlogCategory(
                id
                    ?: throw Util.missingProperty("id", "id", reader),
                title
                    ?: throw Util.missingProperty("title", "title", reader), favourite
            )
        } else {
            // Signature of the synthetic defaults constructor: primitive int id, title, boxed
            // Boolean, the Int mask and the marker; it is cached in constructorRef after the first
            // lookup.
            val localConstructor = (constructorRef ?: BlogCategory::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
            // id and title are checked before the call, so a missing key throws in this path too.
            localConstructor.newInstance(
                id
                    ?: throw Util.missingProperty("id", "id", reader),
                title
                    ?: throw Util.missingProperty("title", "title", reader), favourite, mask0,
                null
            )
        }
    }

    /**
     * Throws on null input, then writes id, title and favourite in that order.
     */
    override fun toJson(writer: JsonWriter, value_: BlogCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("favourite")
        booleanAdapter.toJson(writer, value_.favourite)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${BlogCategory::class.java.simpleName})"
    }
}
