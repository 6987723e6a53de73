/*
 * Converts WishListContainer to and from a JSON object with five keys. fromJson reads known keys
 * through shared adapters, rejects a null items_count or items, and tracks only the three optional
 * string properties in a bit mask. When all three appeared it calls the plain constructor;
 * otherwise it calls, by reflection, the defaults constructor cached in constructorRef. Both paths
 * check that the required keys appeared, and toJson writes all five keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WishListContainerJsonAdapter(moshi: Moshi) : JsonAdapter<WishListContainer>() {

    /**
     * The index of each name here selects the matching when branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("items_count", "name", "sharing_code", "updated_at", "items")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "itemsCount")

    /**
     * Shared by name, sharingCode and updatedAt; its nullable type lets a JSON null be stored.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val itemsAdapter: JsonAdapter<List<WishListItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WishListItem::class.java), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<WishListContainer>? = null

    override fun fromJson(reader: JsonReader): WishListContainer {
        var itemsCount: Int? = null
        var name: String? = null
        var sharingCode: String? = null
        var updatedAt: String? = null
        var items: List<WishListItem>? = null
        // Each bit stays set while its optional property is absent, so the default value is used
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Throws for a JSON null; an absent key is caught later by missingProperty.
                0 -> itemsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "itemsCount",
                    "items_count",
                    reader
                )

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    // Bits used: name 2, sharingCode 4, updatedAt 8. Bits 1 and 16 are never
                    // cleared, because itemsCount and items have no defaults.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    sharingCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items",
                    "items",
                    reader
                )
            }
        }
        reader.endObject()
        // -15 is -1 with bits 2, 4 and 8 cleared, so all optional keys appeared. Example: JSON
        // with items_count, name and items gives -1 & ~2 = -3, so the else branch runs and
        // sharingCode and updatedAt take their null defaults.
        return if (mask0 == -15) {
            if (itemsCount == null) {
                throw Util.missingProperty("itemsCount", "items_count", reader)
            }

            if (items == null) {
                throw Util.missingProperty("items", "items", reader)
            }

            WishListContainer(itemsCount, name, sharingCode, updatedAt, items)
        } else {
            // The lookup runs before the required-key checks, so the constructor is cached even
            // when those checks then throw.
            val localConstructor: Constructor<WishListContainer> =
                this.constructorRef ?: WishListContainer::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            if (itemsCount == null) {
                throw Util.missingProperty("itemsCount", "items_count", reader)
            }
            if (items == null) {
                throw Util.missingProperty("items", "items", reader)
            }
            // The constructor replaces each argument whose bit is still set with its default; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                itemsCount,
                name,
                sharingCode,
                updatedAt,
                items,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WishListContainer?) {
        // Null is refused; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key, including the optional ones, is written whatever its value.
        writer.name("items_count")
        intAdapter.toJson(writer, value.itemsCount)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("sharing_code")
        stringAdapter.toJson(writer, value.sharingCode)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(WishListContainer)") }
}
