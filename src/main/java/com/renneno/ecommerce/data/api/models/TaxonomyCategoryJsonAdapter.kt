/*
 * Converts TaxonomyCategory to and from JSON, mapping eight snake_case keys onto its properties
 * and reading the children list through a List<TaxonomyCategory> adapter from Moshi. fromJson
 * records in a bit mask which keys appeared. When all eight appeared, it calls the primary
 * constructor. Otherwise it looks up, once, the constructor that takes a default mask, caches it
 * in constructorRef and lets Kotlin fill the absent properties from their defaults. toJson writes
 * all eight keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaxonomyCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<TaxonomyCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category_path", "id",
        "include_in_menu", "is_main_category", "name", "position", "product_count", "children")
    /**
     * Shared by the two string keys, category_path and name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "categoryPath")
    /**
     * Shared by the five Int? keys: id, include_in_menu, is_main_category, position and
     * product_count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")
    /**
     * Decodes each element as a TaxonomyCategory, so nested children lists can go to any depth.
     */
    private val childrenAdapter: JsonAdapter<List<TaxonomyCategory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TaxonomyCategory::class.java),
        emptySet(), "children")

    @Volatile
    private var constructorRef: Constructor<TaxonomyCategory>? = null

    override fun fromJson(reader: JsonReader): TaxonomyCategory {
        // Starts with all bits set. Each key read clears its own bit, from bit 0 for category_path
        // to bit 7 for children, so a bit still set means the property is absent and needs its
        // default. A key with a JSON null value still clears its bit.
        var _mask0 = -1
        var categoryPath: String? = null
        var id: Int? = null
        var includeInMenu: Int? = null
        var isMainCategory: Int? = null
        var name: String? = null
        var position: Int? = null
        var productCount: Int? = null
        var children: List<TaxonomyCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    categoryPath = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    includeInMenu = nullableIntAdapter.fromJson(reader)
                    _mask0 = _mask0 and 4.inv()
                }
                3 -> {
                    isMainCategory = nullableIntAdapter.fromJson(reader)
                    _mask0 = _mask0 and 8.inv()
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 16.inv()
                }
                5 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    _mask0 = _mask0 and 32.inv()
                }
                6 -> {
                    productCount = nullableIntAdapter.fromJson(reader)
                    _mask0 = _mask0 and 64.inv()
                }
                7 -> {
                    children = childrenAdapter.fromJson(reader)
                    _mask0 = _mask0 and 128.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 0 to 7 are ever cleared, so the mask equals 0xFFFFFF00 exactly when all eight
        // keys appeared and no default is needed.
        return if (_mask0 == 0xffffff00.toInt()) {
            TaxonomyCategory(
                categoryPath = categoryPath,
                id = id,
                includeInMenu = includeInMenu,
                isMainCategory = isMainCategory,
                name = name,
                position = position,
                productCount = productCount,
                children = children
            )
        } else {
            // Looks up the constructor that takes the eight properties followed by an Int mask and
            // a marker argument. It substitutes each property's default wherever the property's
            // mask bit is set.
            val localConstructor = constructorRef ?:
                TaxonomyCategory::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The marker is passed as null. For example, if only id and name arrive, the mask is
            // -1 with bits 1 and 4 cleared, 0xFFFFFFED, so the other six properties take their
            // null defaults.
            localConstructor.newInstance(
                categoryPath, id, includeInMenu, isMainCategory, name, position, productCount,
                children, _mask0, null
            )
        }
    }

    /**
     * Every key is written, even when its value is null. The null goes to the field's adapter
     * rather than being skipped here.
     */
    override fun toJson(writer: JsonWriter, value: TaxonomyCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_path")
        stringAdapter.toJson(writer, value.categoryPath)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("include_in_menu")
        nullableIntAdapter.toJson(writer, value.includeInMenu)
        writer.name("is_main_category")
        nullableIntAdapter.toJson(writer, value.isMainCategory)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.name("product_count")
        nullableIntAdapter.toJson(writer, value.productCount)
        writer.name("children")
        childrenAdapter.toJson(writer, value.children)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TaxonomyCategory").append(')')
    }
}
