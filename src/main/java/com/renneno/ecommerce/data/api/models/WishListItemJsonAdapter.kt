/*
 * Converts WishListItem to and from a JSON object keyed id, qty, description, added_at and
 * product, using one Moshi adapter per field type. fromJson reads keys in any order into nullable
 * locals and records in a bitmask which optional keys appeared. It then builds the item with the
 * plain constructor, or with a reflected defaults constructor cached in constructorRef when an
 * optional key was absent. toJson hands all five fields to their adapters in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class WishListItemJsonAdapter(moshi: Moshi) : JsonAdapter<WishListItem>() {
    /**
     * The position of each name here is the branch number that selectName returns below; any other
     * name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "qty", "description",
        "added_at", "product")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "qty")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val productAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java,
        emptySet(), "product")

    /**
     * Volatile so that a constructor looked up on one thread is visible to the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WishListItem>? = null

    override fun fromJson(reader: JsonReader): WishListItem {
        var id: Int? = null
        var qty: Int? = null
        var description: String? = null
        var addedAt: String? = null
        var product: Product? = null
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // A JSON null for id or product fails at once, while the optional fields accept
                // null.
                0 ->
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                // The bit is cleared even when the value read is null, so an explicit null counts
                // as present and the default is not applied.
                1 -> {
                    qty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    addedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 ->
                    product = productAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("product", "product", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bits 1, 2 and 3 leaves 0xfffffff1, so this branch runs only
        // when qty, description and added_at all appeared.
        return if(mask0 == 0xfffffff1.toInt()) {
            WishListItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                qty = qty,
                description = description,
                addedAt = addedAt,
                product = product ?: throw Util.missingProperty("product", "product", reader)
            )
        } else {
            // The trailing Int and marker parameters select the Kotlin constructor that applies
            // declared defaults for each parameter whose mask bit is still set; for example, JSON
            // without qty keeps bit 1 set, so qty takes its null default.
            val localConstructor: Constructor<WishListItem> = this.constructorRef ?:
                WishListItem::class.java.getDeclaredConstructor(Int::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, Product::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), qty,
                description, addedAt,
                product ?: throw Util.missingProperty("product", "product", reader), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WishListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("qty")
        nullableIntAdapter.toJson(writer, value_.qty)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("added_at")
        nullableStringAdapter.toJson(writer, value_.addedAt)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WishListItem").append(')') }
}
