/*
 * Reads and writes FilterType as a JSON object keyed by name, request_var, filter_items,
 * min_price, max_price and currency. fromJson walks the keys through the options table, keeps each
 * value in a local, and clears one bit in an int mask for each optional key it reads. If all four
 * optional keys were present, it calls the primary constructor. Otherwise it calls Kotlin's
 * default-argument constructor, found by reflection and cached, and passes it the mask. toJson
 * writes all six keys in a fixed order with the same per-type adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterTypeJsonAdapter(moshi: Moshi) : JsonAdapter<FilterType>() {

    /**
     * Order matters here: selectName returns an index into this list, and the when branches in
     * fromJson are keyed on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "request_var", "filter_items", "min_price", "max_price", "currency"
    )

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val filterItemsAdapter: JsonAdapter<List<FilterOption>?> =
        moshi.adapter<List<FilterOption>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                FilterOption::class.java
            ), emptySet(), "filterItems"
        )
    /**
     * min_price and max_price share this adapter, so a JSON null for either gives a null Float
     * rather than an error.
     */
    private val minPriceAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(
            Float::class.javaObjectType,
            emptySet(),
            "minPrice"
        )
    private val currencyAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "currency")

    /**
     * Looked up on the first read that lacks an optional key and reused after that; it is volatile
     * so other threads see a stored value.
     */
    @Volatile
    private var constructor: Constructor<FilterType>? =  null

    override fun fromJson(reader: JsonReader): FilterType {
        var name: String? = null
        var requestVar: String? = null
        var filterItems: List<FilterOption>? = null
        var minPrice: Float? = null
        var maxPrice: Float? = null
        var currency: String? = null
        // All bits start set, and bits 2 to 5 are cleared as filter_items, min_price, max_price
        // and currency are read. Bits 0 and 1 are never cleared, because name and request_var are
        // checked for null instead.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    // request_var reuses the non-null String adapter, so an explicit JSON null
                    // here fails just as it does for name.
                    requestVar = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requestVar", "request_var", reader)
                }
                2 -> {
                    mask = mask and -5
                    filterItems = filterItemsAdapter.fromJson(reader)
                }
                3 -> {
                    mask = mask and -9
                    minPrice = minPriceAdapter.fromJson(reader)
                }
                4 -> {
                    mask = mask and -17
                    maxPrice = minPriceAdapter.fromJson(reader)
                }
                5 -> {
                    mask = mask and -33
                    currency = currencyAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -61 is -1 with bits 4, 8, 16 and 32 cleared, meaning all four optional keys were seen.
        // For example, a body with only name, request_var and min_price leaves mask at -9, so the
        // reflective branch runs.
        if (mask == -61) {
            return FilterType(name?: throw Util.missingProperty("name", "name", reader),
                requestVar?: throw Util.missingProperty("requestVar", "request_var", reader),
                filterItems,
                minPrice,
                maxPrice,
                currency)
        } else {
            val localConstructor = this.constructor
                ?: FilterType::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        MutableList::class.java,
                        Float::class.javaObjectType,
                        Float::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructor = it }
            // The bits still set in mask tell the default-argument constructor which parameters to
            // replace with their declared defaults, and the trailing null fills its marker
            // parameter.
            return localConstructor.newInstance(name?: throw Util.missingProperty("name", "name", reader),
                requestVar?: throw Util.missingProperty("requestVar", "request_var", reader),
                filterItems,
                minPrice,
                maxPrice,
                currency,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FilterType?) {
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        this.nameAdapter.toJson(writer, value_.name)
        writer.name("request_var")
        this.nameAdapter.toJson(writer, value_.requestVar)
        writer.name("filter_items")
        this.filterItemsAdapter.toJson(writer, value_.filterItems)
        writer.name("min_price")
        this.minPriceAdapter.toJson(writer, value_.minPrice)
        writer.name("max_price")
        this.minPriceAdapter.toJson(writer, value_.maxPrice)
        writer.name("currency")
        this.currencyAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterType)"
    }
}
