/*
 * Converts LoyaltyCardTemplate to and from JSON, reading keys in any order and writing them in a
 * fixed order. fromJson matches each key against options, hands the value to a per-type adapter,
 * and records in a bit mask which defaulted properties were seen. After the object closes it
 * checks the five required properties. It then builds the instance through the primary
 * constructor, or through Kotlin's default-arguments constructor when a defaulted property was
 * absent; that constructor is found once by reflection and cached in constructorRef. toJson writes
 * every property back under its JSON name.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyCardTemplateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltyCardTemplate>() {

    /**
     * The position of each key here is the index selectName returns below, from 0 for id to 8 for
     * available, with -1 meaning no match, so this order must stay in step with the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "gradient_color_1", "gradient_color_2",
            "font_color", "kind", "subgenus", "image", "available"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by name and the three colour fields, since all four are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val kindAdapter: JsonAdapter<LoyaltyCardTemplateKind?> =
        moshi.adapter(LoyaltyCardTemplateKind::class.java, emptySet(), "kind")

    private val subgenusAdapter: JsonAdapter<LoyaltyCardTemplateSubgenus?> =
        moshi.adapter(LoyaltyCardTemplateSubgenus::class.java, emptySet(), "subgenus")

    private val imageAdapter: JsonAdapter<ImageUrl?> =
        moshi.adapter(ImageUrl::class.java, emptySet(), "image")

    /**
     * Uses the boxed Boolean type so it lines up with the nullable property and with the Boolean
     * parameter in the reflective constructor lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

    @Volatile
    private var constructorRef: Constructor<LoyaltyCardTemplate>? = null

    override fun fromJson(reader: JsonReader): LoyaltyCardTemplate {
        var id: Int? = null
        var name: String? = null
        var gradientColor1: String? = null
        var gradientColor2: String? = null
        var fontColor: String? = null
        var kind: LoyaltyCardTemplateKind? = null
        var subgenus: LoyaltyCardTemplateSubgenus? = null
        var image: ImageUrl? = null
        var available: Boolean? = null
        // Bits 6, 7 and 8 stand for constructor parameters 6, 7 and 8 (subgenus, image,
        // available), and a set bit means use that parameter's default. Starting at -1 sets every
        // bit, so each property counts as absent until seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not, so
                    // extra fields in the response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here, while an absent field
                    // fails later with missingProperty. A repeated key simply overwrites the
                    // earlier value.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    gradientColor1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gradientColor1",
                        "gradient_color_1",
                        reader
                    )
                }
                3 -> {
                    gradientColor2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gradientColor2",
                        "gradient_color_2",
                        reader
                    )
                }
                4 -> {
                    fontColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fontColor",
                        "font_color",
                        reader
                    )
                }
                5 -> {
                    // kind is nullable but has no default, so it needs no mask bit: absent and
                    // null both leave it null.
                    kind = kindAdapter.fromJson(reader)
                }
                6 -> {
                    subgenus = subgenusAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, so null is passed instead of
                    // the default; here both are null.
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    image = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    available = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly
        if (mask0 == 0xfffffe3f.toInt()) {
            // -1 with 0x40, 0x80 and 0x100 cleared equals 0xfffffe3f, so only objects containing
            // subgenus, image and available, even as null, take this path.
            return LoyaltyCardTemplate(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                gradientColor1 = gradientColor1 ?: throw Util.missingProperty(
                    "gradientColor1",
                    "gradient_color_1",
                    reader
                ),
                gradientColor2 = gradientColor2 ?: throw Util.missingProperty(
                    "gradientColor2",
                    "gradient_color_2",
                    reader
                ),
                fontColor = fontColor ?: throw Util.missingProperty("fontColor", "font_color", reader),
                kind = kind,
                subgenus = subgenus,
                image = image,
                available = available
            )
        }
        // This constructor takes the nine properties, an int mask and a DefaultConstructorMarker.
        // For example, if image is the only defaulted key present, mask0 is 0xffffff7f. Bits 6 and
        // 8 stay set, so subgenus and available get their defaults, and the other set bits belong
        // to parameters without defaults and are not consulted.
        val localConstructor: Constructor<LoyaltyCardTemplate> = this.constructorRef ?:
        LoyaltyCardTemplate::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, LoyaltyCardTemplateKind::class.java,
            LoyaltyCardTemplateSubgenus::class.java, ImageUrl::class.java, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required values are still checked before the reflective call, and the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            gradientColor1 ?: throw Util.missingProperty("gradientColor1", "gradient_color_1", reader),
            gradientColor2 ?: throw Util.missingProperty("gradientColor2", "gradient_color_2", reader),
            fontColor ?: throw Util.missingProperty("fontColor", "font_color", reader),
            kind,
            subgenus,
            image,
            available,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyCardTemplate?) {
        if (value == null) {
            // A null value is rejected; wrapping this adapter with nullSafe() handles null before
            // this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written in declaration order, nullable ones included, so the output
        // order never depends on the order of the input.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("gradient_color_1")
        stringAdapter.toJson(writer, value.gradientColor1)
        writer.name("gradient_color_2")
        stringAdapter.toJson(writer, value.gradientColor2)
        writer.name("font_color")
        stringAdapter.toJson(writer, value.fontColor)
        writer.name("kind")
        kindAdapter.toJson(writer, value.kind)
        writer.name("subgenus")
        subgenusAdapter.toJson(writer, value.subgenus)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("available")
        booleanAdapter.toJson(writer, value.available)
        writer.endObject()
    }

    /**
     * A capacity of 41 is exactly the length of the appended text.
     */
    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(LoyaltyCardTemplate)") }
}
