/*
 * Reads and writes ProductPossiblePrices as a JSON object keyed "4f_team", "4f_team_elite" and
 * "4f_team_student", and sends all three values through one shared ProductPossiblePrice adapter.
 * fromJson records in a bit mask which keys it found. If all three appeared, it calls the plain
 * constructor. Otherwise it calls a reflective defaults constructor, which it looks up once and
 * caches. toJson writes the three keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPossiblePricesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductPossiblePrices>() {

    /**
     * selectName returns a key's index in this list, so branches 0, 1 and 2 below depend on this
     * order; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("4f_team", "4f_team_elite",
            "4f_team_student")

    private val productPossiblePriceAdapter: JsonAdapter<ProductPossiblePrice> =
            moshi.adapter(ProductPossiblePrice::class.java, emptySet(), "rennenoTeam")

    @Volatile
    private var constructorRef: Constructor<ProductPossiblePrices>? = null

    override fun fromJson(reader: JsonReader): ProductPossiblePrices {
        var rennenoTeam: ProductPossiblePrice? = null
        var rennenoTeamElite: ProductPossiblePrice? = null
        var rennenoTeamStudent: ProductPossiblePrice? = null
        // All bits start set and each key read clears its own bit, so any bit still set marks a
        // parameter that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key clears its bit even if its value reads as null, so that null
                    // is kept rather than defaulted; a repeated key overwrites the earlier value.
                    rennenoTeam = productPossiblePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    rennenoTeamElite = productPossiblePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    rennenoTeamStudent = productPossiblePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared. If only "4f_team" came, mask0 is
        // 0xfffffffe, so this test fails and elite and student take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductPossiblePrices(
                    rennenoTeam,
                    rennenoTeamElite,
                    rennenoTeamStudent
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductPossiblePrices> =
                    this.constructorRef ?: ProductPossiblePrices::class.java.getDeclaredConstructor(
                    ProductPossiblePrice::class.java, ProductPossiblePrice::class.java,
                    ProductPossiblePrice::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    rennenoTeam,
                    rennenoTeamElite,
                    rennenoTeamStudent,
                    mask0,
                    null
            )
        }
    }

    /**
     * Every key is written even when its property is null, leaving the nested adapter to write
     * that value.
     */
    override fun toJson(writer: JsonWriter, value: ProductPossiblePrices?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("4f_team")
        productPossiblePriceAdapter.toJson(writer, value.rennenoTeam)
        writer.name("4f_team_elite")
        productPossiblePriceAdapter.toJson(writer, value.rennenoTeamElite)
        writer.name("4f_team_student")
        productPossiblePriceAdapter.toJson(writer, value.rennenoTeamStudent)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the built text: 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ProductPossiblePrices").append(')')
    }
}
