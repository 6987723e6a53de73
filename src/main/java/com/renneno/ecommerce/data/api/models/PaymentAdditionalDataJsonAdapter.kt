/*
 * Reads and writes PaymentAdditionalData as a JSON object whose ten keys match the property names.
 * fromJson records each key it sees by clearing one bit of a mask. It then builds the object
 * through the plain constructor when all ten keys arrived. Otherwise it uses the synthetic
 * defaults constructor, found by reflection and cached in constructorRef, so that absent keys take
 * the property defaults. toJson writes all ten keys in declaration order. Nested lists go through
 * adapters taken from the Moshi instance passed in.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentAdditionalDataJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentAdditionalData>() {

    /**
     * The order of these names fixes the index selectName returns. The when branches in fromJson
     * and the bit each branch clears depend on that index, so reordering means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transferKey",
        "payByLinks",
        "logoUrl",
        "channels",
        "agreements",
        "logoSrc",
        "agreementsText",
        "description",
        "descriptionUrl",
        "name"
    )

    /**
     * One adapter serves all six String properties, each of which may be null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "transferKey"
        )

    /**
     * The element type is built with Types.newParameterizedType so Moshi resolves
     * List<PaymentLink> rather than a raw List.
     */
    private val payByLinksAdapter: JsonAdapter<List<PaymentLink>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaymentLink::class.java
            ), emptySet(), "payByLinks"
        )

    private val channelsAdapter: JsonAdapter<List<PaymentChannel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaymentChannel::class.java
            ), emptySet(), "channels"
        )

    private val agreementsAdapter: JsonAdapter<List<PaymentAgreement>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaymentAgreement::class.java
            ), emptySet(), "agreements"
        )

    private val agreementsTextAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "agreementsText"
        )

    @Volatile
    private var constructorRef: Constructor<PaymentAdditionalData>? = null

    override fun toString(): String { return buildString(43) { append( "GeneratedJsonAdapter(" ).append( "PaymentAdditionalData" ).append( ')' ) } }

    override fun fromJson(reader: JsonReader): PaymentAdditionalData {
        // Starts as -1, with all 32 bits set. Bit n stands for the nth entry in options, and a bit
        // still set means that parameter was absent and should take its default.
        var localConstructorMarker = -1
        var transferKey: String? = null
        var payByLinks: List<PaymentLink>? = null
        var logoUrl: String? = null
        var channels: List<PaymentChannel>? = null
        var agreements: List<PaymentAgreement>? = null
        var logoSrc: String? = null
        var agreementsText: List<String>? = null
        var description: String? = null
        var descriptionUrl: String? = null
        var name: String? = null
        reader.beginObject()

        // Keys may arrive in any order. A repeated key overwrites the earlier value and clears the
        // same bit again, which has no further effect.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transferKey = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept as null rather than replaced by the default.
                    localConstructorMarker = localConstructorMarker and 0x1.inv()
                }

                1 -> {
                    payByLinks = payByLinksAdapter.fromJson(reader)
                    localConstructorMarker = localConstructorMarker and 0x2.inv()
                }

                2 -> {
                    logoUrl = stringAdapter.fromJson(reader)
                    localConstructorMarker = localConstructorMarker and 0x4.inv()
                }

                3 -> {
                    channels = channelsAdapter.fromJson(reader)
                    localConstructorMarker = localConstructorMarker and 0x8.inv()
                }

                4 -> {
                    agreements = agreementsAdapter.fromJson(reader)
                    localConstructorMarker = localConstructorMarker and 0x10.inv()
                }

                5 -> {
                    logoSrc = stringAdapter.fromJson(reader)
                    localConstructorMarker = localConstructorMarker and 0x20.inv()
                }

                6 -> {
                    agreementsText = agreementsTextAdapter.fromJson(reader)
                    localConstructorMarker = localConstructorMarker and 0x40.inv()
                }

                7 -> {
                    description = stringAdapter.fromJson(reader)
                    localConstructorMarker = localConstructorMarker and 0x80.inv()
                }

                8 -> {
                    descriptionUrl = stringAdapter.fromJson(reader)
                    localConstructorMarker = localConstructorMarker and 0x100.inv()
                }

                9 -> {
                    name = stringAdapter.fromJson(reader)
                    localConstructorMarker = localConstructorMarker and 0x200.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, which is reached only when every key was
        // seen. Example: an object holding just transferKey and name leaves 0xfffffdfe, so the
        // reflective path runs with bits 1 to 8 marking the defaulted parameters.
        if (localConstructorMarker == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PaymentAdditionalData(
                transferKey = transferKey,
                payByLinks = payByLinks,
                logoUrl = logoUrl,
                channels = channels,
                agreements = agreements,
                logoSrc = logoSrc,
                agreementsText = agreementsText,
                description = description,
                descriptionUrl = descriptionUrl,
                name = name
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
            PaymentAdditionalData::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Stored after the first lookup so later calls skip getDeclaredConstructor.
                this.constructorRef = it
            }
            // The arguments mirror the synthetic signature: the ten values in declaration order,
            // then the mask as an int, then null for the trailing marker parameter.
            return localConstructor.newInstance(
                transferKey,
                payByLinks,
                logoUrl,
                channels,
                agreements,
                logoSrc,
                agreementsText,
                description,
                descriptionUrl,
                name,
                localConstructorMarker,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentAdditionalData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // A name is written for every property whether or not its value is null, in the same order
        // as options. How a null value is emitted is up to the writer's settings.
        writer.beginObject()
        writer.name("transferKey")
        stringAdapter.toJson(writer, value.transferKey)
        writer.name("payByLinks")
        payByLinksAdapter.toJson(writer, value.payByLinks)
        writer.name("logoUrl")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.name("channels")
        channelsAdapter.toJson(writer, value.channels)
        writer.name("agreements")
        agreementsAdapter.toJson(writer, value.agreements)
        writer.name("logoSrc")
        stringAdapter.toJson(writer, value.logoSrc)
        writer.name("agreementsText")
        agreementsTextAdapter.toJson(writer, value.agreementsText)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("descriptionUrl")
        stringAdapter.toJson(writer, value.descriptionUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
