/*
 * Reads and writes ProductTaxonomyContainer JSON, mapping header, type, icon, elements,
 * background_color and text_color through adapters fetched once from the supplied Moshi instance.
 * fromJson records in a bitmask which keys appeared. When all six did, it calls the primary
 * constructor directly. Otherwise it calls Kotlin's defaults constructor through reflection, so
 * absent keys take the class's declared defaults; that constructor is cached in a volatile field
 * after first use. toJson writes the six keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.TaxonomyContainerType
import com.renneno.ecommerce.data.api.qualifier.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductTaxonomyContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductTaxonomyContainer>() {

    /**
     * The index order must match the when branches and mask bits in fromJson: the key at index n
     * clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "type", "icon",
        "elements", "background_color", "text_color")

    /**
     * Shared by header and background_color. It is nullable, so a JSON null is accepted for
     * either.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "header")

    private val typeAdapter: JsonAdapter<TaxonomyContainerType?> =
        moshi.adapter(TaxonomyContainerType::class.java, emptySet(), "type")

    private val imageAdapter: JsonAdapter<MultiResImage?> = moshi.adapter(MultiResImage::class.java,
        emptySet(), "icon")

    private val elementsAdapter: JsonAdapter<List<ProductCategory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductCategory::class.java),
        emptySet(), "elements")

    /**
     * Looked up with the HexColor qualifier, so text_color is read by whichever adapter the Moshi
     * instance has registered for Int with that qualifier. Creating this adapter fails if none is
     * registered.
     */
    private val textColorAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        setOf(HexColor()), "textColor")

    /**
     * Caches the reflective constructor. It is volatile so a value stored by one thread is seen by
     * others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductTaxonomyContainer>? = null

    override fun fromJson(reader: JsonReader): ProductTaxonomyContainer {
        // Each property read clears its bit; properties still set take their default values.
        var mask0 = -1
        var header: String? = null
        var type: TaxonomyContainerType? = null
        var icon: MultiResImage? = null
        var elements: List<ProductCategory>? = null
        var backgroundColor: String? = null
        var textColor: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    header = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    icon = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // elements is the only non-nullable property, so an explicit null throws
                    // instead of falling back to the empty-list default.
                    elements = elementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "elements", "elements", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    textColor = textColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, which means every key was present and no
        // defaults are needed. elements is non-null here because its bit clears only after a
        // non-null read.
        if (mask0 == -64) {
            return ProductTaxonomyContainer(
                header = header,
                type = type,
                icon = icon,
                elements = elements as List<ProductCategory>,
                backgroundColor = backgroundColor,
                textColor = textColor
            )
        }
        // Set bits mark the parameters Kotlin replaces with defaults. Example: JSON with only
        // header and elements leaves mask0 as -1 with bits 1 and 8 cleared, which is -10, so type
        // becomes CATEGORIES. An explicit "type": null instead clears bit 1 and yields a null
        // type.
        val localConstructor: Constructor<ProductTaxonomyContainer> = this.constructorRef
            ?: ProductTaxonomyContainer::class.java.getDeclaredConstructor(String::class.java,
                TaxonomyContainerType::class.java, MultiResImage::class.java, List::class.java,
                String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            header,
            type,
            icon,
            elements,
            backgroundColor,
            textColor,
            mask0,
            null
        )
    }

    /**
     * A null value throws. Whether null properties appear as JSON nulls or are left out depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ProductTaxonomyContainer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value.header)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("icon")
        imageAdapter.toJson(writer, value.icon)
        writer.name("elements")
        elementsAdapter.toJson(writer, value.elements)
        writer.name("background_color")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("text_color")
        textColorAdapter.toJson(writer, value.textColor)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ProductTaxonomyContainer").append(')')
    }
}
