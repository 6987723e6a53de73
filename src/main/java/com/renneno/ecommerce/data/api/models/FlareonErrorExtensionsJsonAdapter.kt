/*
 * Reads and writes FlareonErrorExtensions as a JSON object with category and path keys. fromJson
 * clears one mask bit for each key it reads. When both keys appeared it calls the primary
 * constructor; otherwise it calls the reflective default-argument constructor so that absent keys
 * take their declared defaults. toJson always writes both keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlareonErrorExtensionsJsonAdapter(moshi: Moshi) : JsonAdapter<FlareonErrorExtensions>() {

    private val options: JsonReader.Options = JsonReader.Options.of("category", "path")

    private val categoryAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "category")
    private val pathAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ), emptySet(), "path"
        )

    @Volatile
    private var constructor: Constructor<FlareonErrorExtensions>? =  null

    override fun fromJson(reader: JsonReader): FlareonErrorExtensions {
        var category: String? = null
        var path: List<String>? = null
        // Bit 0 tracks category and bit 1 tracks path; a bit that is still set means its key was
        // not seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    category = this.categoryAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    // An explicit JSON null for path throws rather than falling back to the
                    // empty-list default; only an absent key uses the default.
                    path =
                        pathAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("path", "path", reader)
                    mask = mask and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with the values 1 and 2 cleared, so both keys were read and path is non-null,
        // which makes the cast hold.
        if (mask == -4) {
            return FlareonErrorExtensions(category, path as List<String>)
        } else {
            val localConstructor = this.constructor
                ?: FlareonErrorExtensions::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        MutableList::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructor = it }
            // For example, a body with only category leaves mask at -2, so bit 1 is still set and
            // the constructor supplies emptyList() for path, ignoring the null passed in.
            return localConstructor.newInstance(category,
                path,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FlareonErrorExtensions?) {
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("category")
        this.categoryAdapter.toJson(writer, value_.category)
        writer.name("path")
        this.pathAdapter.toJson(writer, value_.path)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FlareonErrorExtensions)"
    }
}
