/*
 * Converts ProductCategory to and from JSON with Moshi, reading the four keys in options and
 * skipping any others. fromJson keeps a bit mask of which keys were present. When all four were
 * present it calls the constructor directly. Otherwise it calls a reflected constructor that fills
 * the missing ones with their declared defaults. subcategories is not a constructor parameter, so
 * it is neither read nor written here.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as v_2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class ProductCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCategory>() {

    /**
     * selectName returns the index in this list, so the when branches in fromJson depend on this
     * order.
     */
    private val options: Options = Options.of(
        "id",
        "name",
        "category_path",
        "parents"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val parentsAdapter: JsonAdapter<List<ProductCategory>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductCategory::class.java),
        emptySet(), "parents"
    )

    /**
     * Caches the reflected constructor. Concurrent first calls may each look it up, and either
     * result is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<ProductCategory>? = null

    override fun fromJson(reader: v_2): ProductCategory {
        var id: Int? = 0
        var name: String? = null
        var categoryPath: String? = null
        var parents: List<ProductCategory>? = null
        // Each set bit marks a parameter that was not read and takes its default value
        var flags = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader);
                    // Clearing bit 0 records that id came from the JSON. A JSON null for id throws
                    // here instead of falling back to 0.
                    flags = flags and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    flags = flags and 0x000002.inv()
                }
                2 -> {
                    categoryPath = stringAdapter.fromJson(reader)
                    flags = flags and 0x000004.inv()
                }
                3 -> {
                    parents = parentsAdapter.fromJson(reader)
                    flags = flags and 0x000008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four keys were read, flags is 0xfffffff0 with the low four bits cleared.
        // Example: JSON with only id and name leaves 0xfffffffc, with bits 2 and 3 set, so the
        // else branch runs and categoryPath and parents get their default nulls.
        return if (flags == 0xfffffff0.toInt()) {
            ProductCategory(
                id!!, name, categoryPath, parents
            )
        } else {
            // The trailing Int is the mask of parameters to default and the last argument is the
            // marker type, matching the constructor Kotlin provides for default arguments.
            val localConstructor: Constructor<ProductCategory> = this.constructorRef ?:
            ProductCategory::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                name,
                categoryPath,
                parents,
                flags,
                null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductCategory)"

    override fun toJson(writer: JsonWriter, value_: ProductCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("category_path")
        stringAdapter.toJson(writer, value_.categoryPath)
        writer.name("parents")
        parentsAdapter.toJson(writer, value_.parents)
        writer.endObject()
    }

}
