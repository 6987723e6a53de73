/*
 * Reads and writes WardrobeResponse JSON under the keys increment_id and items, and hands each
 * value to a nested Moshi adapter. fromJson collects the fields into locals and uses a bit mask to
 * record whether items appeared. It then builds the object either directly or through a cached
 * reflective constructor that fills in defaults. toJson writes both keys in the same order through
 * the same adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adaptador JSON de Moshi para [WardrobeResponse].
 */
class WardrobeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WardrobeResponse>() {
    /**
     * selectName returns index 0 or 1 to match the branches in fromJson, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("increment_id", "items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "incrementId")
    private val nullableListOfWardrobeAdapter: JsonAdapter<List<Wardrobe>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Wardrobe::class.java), emptySet(), "items")

    /**
     * Set after the first reflective lookup. Volatile lets other threads see it, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WardrobeResponse>? = null

    override fun fromJson(reader: JsonReader): WardrobeResponse {
        var incrementId: String? = null
        var items: List<Wardrobe>? = null
        var mask: Int = -1 // Máscara de los parámetros que toman su valor por defecto

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> incrementId = nullableStringAdapter.fromJson(reader)
                1 -> {
                    items = nullableListOfWardrobeAdapter.fromJson(reader)
                    // Starting from -1, this gives 0xFFFFfffd, which is the value checked below.
                    mask = mask and 0xFFFFfffd.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped, both name and value, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // True only when items was present. The plain two-argument constructor is then enough.
        if (mask == 0xFFFFfffd.toInt()) {
            return WardrobeResponse(incrementId, items)
        }

        // When items is missing, the mask stays -1 and the constructor that takes a mask and a
        // marker lets the class supply its default.
        val currentConstructor = constructorRef ?: (WardrobeResponse::class.java.getDeclaredConstructor(
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )).also { constructorRef = it }

        return currentConstructor.newInstance(incrementId, items, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: WardrobeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("increment_id")
        nullableStringAdapter.toJson(writer, value.incrementId)
        writer.name("items")
        nullableListOfWardrobeAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(WardrobeResponse)") }
}
