/*
 * Converts Regulation to and from JSON with Moshi, including its three lists of RegulationElement.
 * fromJson records which keys it has seen in a bitmask, whose bit 1 stands for kind, the only
 * property here that can fall back to a constructor default. When kind was read, the public
 * constructor is called directly. Otherwise Kotlin's synthetic defaults constructor is found by
 * reflection, cached, and given the mask so it supplies the default for kind. toJson always writes
 * all five keys.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegulationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Regulation>() {
    /**
     * The indexes 0 to 4 matched in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "kind", "active_elements", "inactive_elements", "other_elements"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val regulationKindAdapter: JsonAdapter<RegulationKind> = moshi.adapter(
        RegulationKind::class.java,
        emptySet(),
        "kind"
    )

    /**
     * One adapter, built for a parameterized MutableList of RegulationElement, serves all three
     * list keys.
     */
    private val listOfRegulationElementAdapter: JsonAdapter<List<RegulationElement>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                RegulationElement::class.java
            ),
            emptySet(),
            "activeElements"
        )

    /**
     * The reflective lookup is cached here. Volatile lets other threads see the stored value, and
     * concurrent first calls may each look it up and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<Regulation>? = null

    override fun fromJson(reader: JsonReader): Regulation {
        var title: String? = null
        var kind: RegulationKind? = null
        var activeElements: List<RegulationElement>? = null
        var inactiveElements: List<RegulationElement>? = null
        var otherElements: List<RegulationElement>? = null

        // A bit stays set while its property is left to the constructor's default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> {
                    kind = regulationKindAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("kind", "kind", reader)
                    // Clears bit 1, the slot of kind, the second constructor parameter. With kind
                    // read, -1 becomes 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> activeElements = listOfRegulationElementAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("activeElements", "active_elements", reader)
                3 -> inactiveElements = listOfRegulationElementAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inactiveElements", "inactive_elements", reader)
                4 -> otherElements = listOfRegulationElementAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("otherElements", "other_elements", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only kind clears a bit, so the mask equals 0xfffffffd exactly when kind was present.
        // Title and the lists are required and are checked separately.
        if (mask0 == 0xfffffffd.toInt()) {
            // The cast is safe because bit 1 is cleared only after a non-null kind was assigned.
            return Regulation(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                kind = kind as RegulationKind,
                activeElements = activeElements
                    ?: throw Util.missingProperty("activeElements", "active_elements", reader),
                inactiveElements = inactiveElements
                    ?: throw Util.missingProperty("inactiveElements", "inactive_elements", reader),
                otherElements = otherElements
                    ?: throw Util.missingProperty("otherElements", "other_elements", reader)
            )
        } else {
            // The signature is the five properties, then an Int mask and Moshi's
            // default-constructor marker, matching the synthetic constructor Kotlin emits for
            // default arguments.
            val localConstructor: Constructor<Regulation> =
                this.constructorRef ?: Regulation::class.java.getDeclaredConstructor(
                    String::class.java, RegulationKind::class.java,
                    MutableList::class.java, MutableList::class.java, MutableList::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // On this path kind is null and bit 1 is still set. For example, JSON without "kind"
            // leaves mask0 at -1, so the constructor substitutes its default. The required values
            // still throw if missing.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                kind,
                activeElements
                    ?: throw Util.missingProperty("activeElements", "active_elements", reader),
                inactiveElements
                    ?: throw Util.missingProperty("inactiveElements", "inactive_elements", reader),
                otherElements
                    ?: throw Util.missingProperty("otherElements", "other_elements", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Every property is non-null, so nothing is skipped. Each list goes through the shared list
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: Regulation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("kind")
        regulationKindAdapter.toJson(writer, value.kind)

        writer.name("active_elements")
        listOfRegulationElementAdapter.toJson(writer, value.activeElements)

        writer.name("inactive_elements")
        listOfRegulationElementAdapter.toJson(writer, value.inactiveElements)

        writer.name("other_elements")
        listOfRegulationElementAdapter.toJson(writer, value.otherElements)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Regulation)"
}
