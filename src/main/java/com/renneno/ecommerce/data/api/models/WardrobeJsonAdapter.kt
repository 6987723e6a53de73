/*
 * Converts Wardrobe to and from a JSON object with "increment_id" and "items" keys. Only items has
 * a tracked bit in the mask, so fromJson chooses the plain constructor when "items" was seen and
 * otherwise calls, by reflection, the defaults constructor. That constructor is cached in
 * constructorRef after the first lookup. Unknown keys are skipped, and toJson writes both keys in
 * a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WardrobeJsonAdapter(moshi: Moshi) : JsonAdapter<Wardrobe>() {

    /**
     * Index 0 is increment_id and index 1 is items, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("increment_id", "items")

    private val incrementIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "incrementId")

    private val itemsAdapter: JsonAdapter<List<WardrobeItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WardrobeItem::class.java), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<Wardrobe>? = null

    override fun fromJson(reader: JsonReader): Wardrobe {
        var incrementId: String? = null
        var items: List<WardrobeItem>? = null
        // Bit 1 stays set while "items" is absent, so its default value is used
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // incrementId has no mask bit, so whatever was read is passed straight to the
                // constructor, and it stays null if the key is absent.
                0 -> incrementId = incrementIdAdapter.fromJson(reader)
                1 -> {
                    items = itemsAdapter.fromJson(reader)
                    // Assigns -3 (all bits except bit 1, value 2) directly, because items is the
                    // only tracked property; repeating the key gives the same value.
                    mask0 = -3
                }
            }
        }
        reader.endObject()
        // -3 means "items" appeared, so no default is needed.
        return if (mask0 == -3) {
            Wardrobe(incrementId, items)
        } else {
            val localConstructor: Constructor<Wardrobe> =
                this.constructorRef ?: Wardrobe::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            // Here mask0 is still -1, so the constructor replaces the null items argument with its
            // default; the trailing null fills the marker parameter.
            localConstructor.newInstance(incrementId, items, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Wardrobe?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("increment_id")
        incrementIdAdapter.toJson(writer, value.incrementId)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(Wardrobe)") }
}
