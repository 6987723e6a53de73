/*
 * Converts ProductResult to and from JSON with Moshi, using one delegate adapter per property type
 * and a name table whose order fixes the index each key maps to. fromJson reads keys into locals
 * and clears a mask bit for each defaulted property it sees. If every such property appeared, it
 * calls the primary constructor; otherwise it calls Kotlin's synthetic default-arguments
 * constructor through a cached reflective handle, so missing ones take their declared defaults.
 * toJson writes the properties under the same names, so its output can be read back; clientState
 * is neither read nor written.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductResult>() {

    /**
     * Order must match the when branches in fromJson, because selectName returns the position of
     * the matched name, or -1 for any other key. Entries are the JSON keys as sent, e.g.
     * prefixboxFilters with a lowercase b.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "categories",
        "filters",
        "sizeGroups",
        "prefixboxFilters",
        "suggestions",
        "total_count",
        "page_info",
        "productBundleName",
        "productBundleId",
        "productBundleType",
        "one_column",
    )

    /**
     * Each delegate is resolved once per adapter instance. The last argument only names the
     * property when Moshi describes the field; it is not the JSON key.
     */
    private val itemsAdapter: JsonAdapter<List<Product>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Product::class.java,
            ),
            emptySet(),
            "items",
        )

    private val categoriesAdapter: JsonAdapter<List<ProductCategory>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductCategory::class.java,
            ),
            emptySet(),
            "categories",
        )

    private val filtersAdapter: JsonAdapter<List<FilterType>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FilterType::class.java,
            ),
            emptySet(),
            "filters",
        )

    private val sizeGroupsAdapter: JsonAdapter<FilterType?> =
        moshi.adapter(
            FilterType::class.java,
            emptySet(),
            "sizeGroups",
        )

    private val prefixBoxFiltersAdapter: JsonAdapter<List<SearchResultDataFilter>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchResultDataFilter::class.java,
            ),
            emptySet(),
            "prefixBoxFilters",
        )

    private val suggestionsAdapter: JsonAdapter<List<SearchSuggestion>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchSuggestion::class.java,
            ),
            emptySet(),
            "suggestions",
        )

    /**
     * Primitive int delegate, so a JSON null for total_count is rejected in fromJson rather than
     * falling back to 0.
     */
    private val totalCountAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "totalCount",
        )

    /**
     * Typed as Any, so page_info is kept in whatever untyped shape Moshi produces (maps, lists,
     * strings, numbers or booleans).
     */
    private val pageInfoAdapter: JsonAdapter<Any?> =
        moshi.adapter(
            Any::class.java,
            emptySet(),
            "pageInfo",
        )

    /**
     * Also serves productBundleId and productBundleType, which share the String? type.
     */
    private val productBundleNameAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "productBundleName",
        )

    private val oneColumnAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "oneColumn",
        )

    /**
     * Cache for the reflective constructor lookup, volatile so a handle stored by one thread is
     * seen by others. Two threads racing may both look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<ProductResult>? = null

    override fun fromJson(reader: JsonReader): ProductResult {
        var itemsResult: List<Product>? = null
        var categoriesResult: List<ProductCategory>? = null
        var filtersResult: List<FilterType>? = null
        var sizeGroupsResult: FilterType? = null
        var prefixBoxFiltersResult: List<SearchResultDataFilter>? = null
        var suggestionsResult: List<SearchSuggestion>? = null
        var totalCountResult: Int = 0
        var pageInfoResult: Any? = null
        var productBundleNameResult: String? = null
        var productBundleIdResult: String? = null
        var productBundleTypeResult: String? = null
        var oneColumnResult: Boolean = false
        // Starts with all 32 bits set. Bit n stands for constructor parameter n, and a set bit
        // asks the synthetic constructor to use that parameter's default. Each branch below clears
        // its bit once a value is read. Bit 0 (items) is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // items has no default, so it sets no mask bit. An explicit null fails here, while
                // a missing key fails only after the loop.
                0 -> itemsResult =
                    itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "items",
                        reader,
                    )

                1 -> {
                    categoriesResult =
                        categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "categories",
                            "categories",
                            reader,
                        )
                    // Clears bit 1, e.g. -1 becomes 0xfffffffd. The bit is cleared only after a
                    // non-null list was stored, which keeps the casts in the primary-constructor
                    // branch valid.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    filtersResult =
                        filtersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "filters",
                            "filters",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // A JSON null is accepted and still clears bit 3, so sizeGroups ends up null
                    // as read rather than by default; both give null.
                    sizeGroupsResult = sizeGroupsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    prefixBoxFiltersResult =
                        prefixBoxFiltersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "prefixBoxFilters",
                            "prefixboxFilters",
                            reader,
                        )
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    suggestionsResult =
                        suggestionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "suggestions",
                            "suggestions",
                            reader,
                        )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    totalCountResult =
                        totalCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalCount",
                            "total_count",
                            reader,
                        )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    pageInfoResult = pageInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    productBundleNameResult = productBundleNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    productBundleIdResult = productBundleNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    productBundleTypeResult = productBundleNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    oneColumnResult =
                        oneColumnAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "oneColumn",
                            "one_column",
                            reader,
                        )
                    // Bit 11 belongs to the last defaulted property. Once all eleven defaulted
                    // keys are read, the mask equals 0xfffff001.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                -1 -> {
                    // Both the name and its value are consumed, so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used
        if (mask0 == 0xfffff001.toInt()) {
            // items is still checked here because it sets no bit. JSON with every other key but no
            // items lands in this branch and throws missingProperty.
            @Suppress("UNCHECKED_CAST")
            return ProductResult(
                items = itemsResult ?: throw Util.missingProperty("items", "items", reader),
                categories = categoriesResult as List<ProductCategory>,
                filters = filtersResult as List<FilterType>,
                sizeGroups = sizeGroupsResult,
                prefixBoxFilters = prefixBoxFiltersResult as List<SearchResultDataFilter>,
                suggestions = suggestionsResult as List<SearchSuggestion>,
                totalCount = totalCountResult,
                pageInfo = pageInfoResult,
                productBundleName = productBundleNameResult,
                productBundleId = productBundleIdResult,
                productBundleType = productBundleTypeResult,
                oneColumn = oneColumnResult,
            )
        } else {
            // Example: JSON with only items and total_count leaves mask 0xffffffbf. Bit 6 is
            // clear, so totalCount keeps the read value, and every other defaulted parameter takes
            // its default. The parameter list is the twelve property types, then the Int mask and
            // the marker parameter Kotlin adds to defaults constructors.
            val localConstructor: Constructor<ProductResult> =
                this.constructorRef ?: ProductResult::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    FilterType::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. The placeholder locals for bits still
            // set are replaced by defaults inside the constructor.
            return localConstructor.newInstance(
                itemsResult ?: throw Util.missingProperty("items", "items", reader),
                categoriesResult,
                filtersResult,
                sizeGroupsResult,
                prefixBoxFiltersResult,
                suggestionsResult,
                totalCountResult,
                pageInfoResult,
                productBundleNameResult,
                productBundleIdResult,
                productBundleTypeResult,
                oneColumnResult,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all twelve properties in constructor order under the same keys as options. Callers
     * holding a possibly null ProductResult must wrap this adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProductResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)
        writer.name("filters")
        filtersAdapter.toJson(writer, value_.filters)
        writer.name("sizeGroups")
        sizeGroupsAdapter.toJson(writer, value_.sizeGroups)
        writer.name("prefixboxFilters")
        prefixBoxFiltersAdapter.toJson(writer, value_.prefixBoxFilters)
        writer.name("suggestions")
        suggestionsAdapter.toJson(writer, value_.suggestions)
        writer.name("total_count")
        totalCountAdapter.toJson(writer, value_.totalCount)
        writer.name("page_info")
        pageInfoAdapter.toJson(writer, value_.pageInfo)
        writer.name("productBundleName")
        productBundleNameAdapter.toJson(writer, value_.productBundleName)
        writer.name("productBundleId")
        productBundleNameAdapter.toJson(writer, value_.productBundleId)
        writer.name("productBundleType")
        productBundleNameAdapter.toJson(writer, value_.productBundleType)
        writer.name("one_column")
        oneColumnAdapter.toJson(writer, value_.oneColumn)
        writer.endObject()
    }

    /**
     * 35 is only the initial buffer capacity. The result is GeneratedJsonAdapter(ProductResult).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("ProductResult")
        append(')')
    }
}
