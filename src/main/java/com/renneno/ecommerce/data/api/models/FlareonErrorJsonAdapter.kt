/*
 * Converts FlareonError objects to and from JSON objects with the keys category, message,
 * extensions and path, handing each value to an adapter taken from the Moshi instance at
 * construction. fromJson reads the keys in any order and tracks the keys it has seen in a bit
 * mask. When every key appeared, it calls the plain constructor. Otherwise it calls, by
 * reflection, the constructor that also takes the mask, so the missing properties get their
 * declared defaults. toJson writes all four keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlareonErrorJsonAdapter(moshi: Moshi) : JsonAdapter<FlareonError>() {

    companion object {
        /**
         * selectName returns the position in this list, so the when branches in fromJson depend on
         * this order; reordering it would send values to the wrong properties.
         */
        private val options = JsonReader.Options.of(
            "category",
            "message",
            "extensions",
            "path"
        )
    }

    /**
     * One instance serves both string keys, category and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

    private val extensionsAdapter: JsonAdapter<FlareonErrorExtensions> =  moshi.adapter(FlareonErrorExtensions::class.java, emptySet(), "extensions")

    private val pathAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "path")

    /**
     * Holds the reflective constructor after its first lookup. If two threads reach the lookup
     * together, each finds the same constructor and stores it.
     */
    @Volatile
    private var constructorRef: Constructor<FlareonError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FlareonError)"

    override fun fromJson(reader: JsonReader): FlareonError {
        reader.beginObject()

        var category: String? = null
        var message: String? = null
        var extensions: FlareonErrorExtensions? = null
        var path: List<String>? = null

        // Each property read clears its bit; when all four are cleared no defaults are needed
        var mask = -1
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value. A repeated key
            // overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    category = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    extensions = extensionsAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    path = pathAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -16 is -1 with the low four bits cleared, meaning every key was read. If only category
        // and message arrive, the mask ends as -1 & ~1 & ~2 = -4, so the reflective branch runs.
        return if (mask == -16) {
            FlareonError(category, message, extensions, path)
        } else {
            // In the mask, a set bit marks an argument to replace with its default. The trailing
            // null fills the marker parameter.
            val constructor = constructorRef ?: FlareonError::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                FlareonErrorExtensions::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            val instance = constructor.newInstance(
                category,
                message,
                extensions,
                path,
                mask,
                null
            )

            instance
        }
    }

    override fun toJson(writer: JsonWriter, value: FlareonError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Every key is written, including those whose value is null.
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("extensions")
        extensionsAdapter.toJson(writer, value.extensions)
        writer.name("path")
        pathAdapter.toJson(writer, value.path)

        writer.endObject()
    }
}
