/*
 * Converts between a PromoBanner and a JSON object with six keys, five of which must be present
 * and non-null. fromJson walks the object's keys, stores each recognized value in a nullable
 * local, and skips unknown keys together with their values. After the object closes, it checks the
 * required locals and builds the banner. A bit mask records whether active_to appeared, which
 * decides between the plain constructor and a reflective call to the default-arguments
 * constructor. toJson writes all six keys in declared order, and it writes active_to even when
 * that value is null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class PromoBannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoBanner>() {
    /**
     * Indices 0 to 5 here select the branches in fromJson, and -1 means an unknown key.
     */
    private val options: Options =
        Options.of("id", "title", "description", "loyalty_level", "loyalty_level_name",
            "active_to")

    /**
     * Shared by id and loyalty_level.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by title, description and loyalty_level_name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The supplied Moshi must be able to produce an adapter for ZonedDateTime, or constructing
     * this adapter fails. That adapter decides the date text format.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "activeTo")

    @Volatile
    private var cachedConstructor: Constructor<PromoBanner>? = null

    override fun fromJson(reader: JsonReader): PromoBanner {
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var loyaltyLevel: Int? = null
        var loyaltyLevelName: String? = null
        var activeTo: ZonedDateTime? = null
        // Bit 5 belongs to activeTo, the sixth constructor parameter. Starting from -1 means every
        // bit begins set.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws immediately, before the missing-property check is ever
                // reached.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> loyaltyLevel = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("loyaltyLevel", "loyalty_level", reader)
                4 -> loyaltyLevelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "loyaltyLevelName",
                    "loyalty_level_name",
                    reader
                )
                5 -> {
                    activeTo = zonedDateTimeAdapter.fromJson(reader)
                    // -1 and 0xffffffdf gives 0xffffffdf, which clears only bit 5.
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Bits 0 to 4 never change, so this comparison only tests whether active_to was read.
        return if (mask == 0xffffffdf.toInt()) {
            PromoBanner(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                loyaltyLevel = loyaltyLevel ?: throw Util.missingProperty("loyaltyLevel", "loyalty_level", reader),
                loyaltyLevelName = loyaltyLevelName ?: throw Util.missingProperty("loyaltyLevelName", "loyalty_level_name", reader),
                activeTo = activeTo
            )
        } else {
            // Only activeTo has a default in PromoBanner, so only bit 5 of the mask affects the
            // result. The required locals are checked again on this path.
            val localConstructor: Constructor<PromoBanner> = this.cachedConstructor
                ?: PromoBanner::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    ZonedDateTime::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // Arguments follow the declared constructor order, then the mask, then a null marker.
            // An absent required key throws before any instance is created.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                loyaltyLevel ?: throw Util.missingProperty("loyaltyLevel", "loyalty_level", reader),
                loyaltyLevelName ?: throw Util.missingProperty("loyaltyLevelName", "loyalty_level_name", reader),
                activeTo,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PromoBanner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("loyalty_level")
        intAdapter.toJson(writer, value.loyaltyLevel)
        writer.name("loyalty_level_name")
        stringAdapter.toJson(writer, value.loyaltyLevelName)
        writer.name("active_to")
        zonedDateTimeAdapter.toJson(writer, value.activeTo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoBanner)"
}
