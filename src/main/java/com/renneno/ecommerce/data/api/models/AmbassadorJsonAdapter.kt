/*
 * Converts an Ambassador to and from a JSON object whose ten snake_case keys map to camelCase
 * properties, for example card_template to cardTemplate. fromJson gathers values into locals,
 * clearing one mask0 bit per key seen. It uses the primary constructor when all ten keys were
 * present and a cached reflective constructor that applies defaults otherwise. Nested values
 * (image, card template, content block list and gender) go through adapters resolved once from the
 * Moshi instance, and toJson emits all ten keys in the same fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmbassadorJsonAdapter(moshi: Moshi) : JsonAdapter<Ambassador>() {

    /**
     * Position i in this list is branch i of the when in fromJson and bit 1 shl i of mask0, so
     * these three must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "surname",
        "bio",
        "image",
        "card_template",
        "content_blocks",
        "additional_description",
        "declination_name",
        "gender"
    )

    private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )
    /**
     * One instance serves all five string properties: name, surname, bio, additional_description
     * and declination_name.
     */
    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val imageUrlNullableAdapter: JsonAdapter<ImageUrl?> = moshi.adapter(
        ImageUrl::class.java, emptySet(), "image"
    )
    private val loyaltyCardTemplateNullableAdapter: JsonAdapter<LoyaltyCardTemplate?> = moshi.adapter(
        LoyaltyCardTemplate::class.java, emptySet(), "cardTemplate"
    )
    /**
     * The parameterized type lets Moshi decode each element of the JSON array as an
     * AmbassadorContentBlock.
     */
    private val listOfAmbassadorContentBlockNullableAdapter:
        JsonAdapter<List<AmbassadorContentBlock>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AmbassadorContentBlock::class.java),
        emptySet(),
        "contentBlocks"
    )
    private val ambassadorGenderNullableAdapter: JsonAdapter<AmbassadorGender?> = moshi.adapter(
        AmbassadorGender::class.java, emptySet(), "gender"
    )

    /**
     * Used only when at least one key is missing. It is volatile so a constructor stored by one
     * thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<Ambassador>? = null

    override fun fromJson(reader: JsonReader): Ambassador {
        reader.beginObject()
        // A cleared bit marks a property read from JSON; the others take the constructor defaults.
        var mask0 = -1
        var id: Int? = null
        var name: String? = null
        var surname: String? = null
        var bio: String? = null
        var image: ImageUrl? = null
        var cardTemplate: LoyaltyCardTemplate? = null
        var contentBlocks: List<AmbassadorContentBlock>? = null
        var additionalDescription: String? = null
        var declinationName: String? = null
        var gender: AmbassadorGender? = null
        // Keys may come in any order. A repeated key keeps the last value, and an explicit JSON
        // null still clears its bit.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    surname = stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    bio = stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    image = imageUrlNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cardTemplate = loyaltyCardTemplateNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    contentBlocks = listOfAmbassadorContentBlockNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    additionalDescription = stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    declinationName = stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    gender = ambassadorGenderNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Keys not in options are dropped together with their whole value, including
                    // any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits (0x3FF) cleared, so every key was present and nothing
        // needs a default.
        if (mask0 == -1024) {
            return Ambassador(
                id,
                name,
                surname,
                bio,
                image,
                cardTemplate,
                contentBlocks,
                additionalDescription,
                declinationName,
                gender
            )
        }
        // The types list the ten properties in declaration order, then the int mask and the marker
        // class. Adding, removing or retyping a property of Ambassador needs the same change here,
        // in options and in the branches.
        val localConstructor = this.constructorRef ?: Ambassador::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            ImageUrl::class.java,
            LoyaltyCardTemplate::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            AmbassadorGender::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // For example, JSON with only id and name leaves mask0 = -1 and not 0x3 = -4, so bits 2 to
        // 9 stay set and the other eight properties take their defaults. The final null fills the
        // marker parameter.
        return localConstructor.newInstance(
            id,
            name,
            surname,
            bio,
            image,
            cardTemplate,
            contentBlocks,
            additionalDescription,
            declinationName,
            gender,
            mask0,
            null
        )
    }

    /**
     * Writes every key even when its value is null, leaving the writer's serializeNulls setting to
     * decide whether null entries appear; a null Ambassador itself throws.
     */
    override fun toJson(writer: JsonWriter, value_: Ambassador?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key spellings here must match those in options so that fromJson can read the output
        // back.
        writer.name("id")
        intNullableAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringNullableAdapter.toJson(writer, value_.name)
        writer.name("surname")
        stringNullableAdapter.toJson(writer, value_.surname)
        writer.name("bio")
        stringNullableAdapter.toJson(writer, value_.bio)
        writer.name("image")
        imageUrlNullableAdapter.toJson(writer, value_.image)
        writer.name("card_template")
        loyaltyCardTemplateNullableAdapter.toJson(writer, value_.cardTemplate)
        writer.name("content_blocks")
        listOfAmbassadorContentBlockNullableAdapter.toJson(writer, value_.contentBlocks)
        writer.name("additional_description")
        stringNullableAdapter.toJson(writer, value_.additionalDescription)
        writer.name("declination_name")
        stringNullableAdapter.toJson(writer, value_.declinationName)
        writer.name("gender")
        ambassadorGenderNullableAdapter.toJson(writer, value_.gender)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming Ambassador; 32 is only the initial capacity of the builder.
     */
    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("Ambassador").append(')')
        }
    }
}
