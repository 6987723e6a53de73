/*
 * Maps ProductInformation to and from a JSON object with five snake_case keys, handling each value
 * with its own Moshi adapter, resolved once at construction. fromJson accepts the keys in any
 * order, skips unknown ones and clears one mask bit per key it reads. When all five were seen it
 * uses the primary constructor. Otherwise it uses a cached reflected defaults constructor, so
 * absent keys take their declared null defaults. toJson writes all five keys in declaration order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductInformationJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInformation>() {
    /**
     * Each name's position is the index selectName returns and the when branch that handles it, so
     * reordering these names means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributes",
        "fabric_content",
        "washing_rules",
        "technologies",
        "technical_specifications",
    )

    /**
     * MutableList::class.java is java.util.List, so this asks for an adapter for
     * List<ProductAttribute>; washingRulesAdapter is built the same way.
     */
    private val attributesAdapter: JsonAdapter<List<ProductAttribute>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ProductAttribute::class.java,
            ),
            emptySet(),
            "attributes",
        )

    private val fabricContentAdapter: JsonAdapter<FabricContent?> =
        moshi.adapter(FabricContent::class.java, emptySet(), "fabricContent")

    private val washingRulesAdapter: JsonAdapter<List<WashingRule>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                WashingRule::class.java,
            ),
            emptySet(),
            "washingRules",
        )

    private val technologiesAdapter: JsonAdapter<TechnologyContent?> =
        moshi.adapter(TechnologyContent::class.java, emptySet(), "technologies")

    private val technicalSpecificationsAdapter:
        JsonAdapter<TechnicalSpecificationsContent?> =
        moshi.adapter(
            TechnicalSpecificationsContent::class.java,
            emptySet(),
            "technicalSpecifications",
        )

    @Volatile
    private var constructorRef: Constructor<ProductInformation>? = null

    override fun fromJson(reader: JsonReader): ProductInformation {
        var attributes: List<ProductAttribute>? = null
        var fabricContent: FabricContent? = null
        var washingRules: List<WashingRule>? = null
        var technologies: TechnologyContent? = null
        var technicalSpecifications: TechnicalSpecificationsContent? = null
        // Bit values 1, 2, 4, 8 and 0x10 belong to options indices 0 through 4. A bit is cleared
        // once its key is read, even when the value is JSON null. A repeated key overwrites the
        // variable and leaves the bit cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    fabricContent = fabricContentAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    washingRules = washingRulesAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    technologies = technologiesAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    technicalSpecifications = technicalSpecificationsAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is ~0x1F, meaning the low five bits are all cleared. Example: {"attributes": []}
        // leaves the mask at -2, so the else branch runs and the other four properties take their
        // null defaults.
        return if (mask == -32) {
            ProductInformation(
                attributes = attributes,
                fabricContent = fabricContent,
                washingRules = washingRules,
                technologies = technologies,
                technicalSpecifications = technicalSpecifications,
            )
        } else {
            var localConstructor: Constructor<ProductInformation>? = this.constructorRef
            if (localConstructor == null) {
                // The parameters are the five property types, with List erased for both lists,
                // then the Int mask and the marker type; null is passed for the marker below.
                localConstructor = ProductInformation::class.java.getDeclaredConstructor(
                    List::class.java,
                    FabricContent::class.java,
                    List::class.java,
                    TechnologyContent::class.java,
                    TechnicalSpecificationsContent::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
            }
            localConstructor.newInstance(
                attributes,
                fabricContent,
                washingRules,
                technologies,
                technicalSpecifications,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductInformation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including null properties, and each child adapter decides how its
        // null value is written.
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)

        writer.name("fabric_content")
        fabricContentAdapter.toJson(writer, value.fabricContent)

        writer.name("washing_rules")
        washingRulesAdapter.toJson(writer, value.washingRules)

        writer.name("technologies")
        technologiesAdapter.toJson(writer, value.technologies)

        writer.name("technical_specifications")
        technicalSpecificationsAdapter.toJson(writer, value.technicalSpecifications)
        writer.endObject()
    }

    /**
     * Capacity 40 is exactly the result's length: 21 + 18 + 1 characters.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("ProductInformation")
        append(')') // => "GeneratedJsonAdapter(ProductInformation)"
    }
}
