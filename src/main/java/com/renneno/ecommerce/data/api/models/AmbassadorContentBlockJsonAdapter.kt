/*
 * Converts AmbassadorContentBlock to and from a JSON object with the keys id, header, content and
 * kind. fromJson reads the keys in any order into locals and records in mask0 which ones appeared.
 * It then builds the object through the primary constructor, or through a cached reflective
 * constructor that fills in defaults. toJson writes the four keys in a fixed order, handing each
 * value to a nested adapter taken from the Moshi instance at construction.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmbassadorContentBlockJsonAdapter(moshi: Moshi) : JsonAdapter<AmbassadorContentBlock>() {

    /**
     * Position i in this list is branch i of the when in fromJson; reordering the keys without
     * renumbering the branches sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "header", "content", "kind")

    private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )
    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "header")
    private val ambassadorContentBlockKindNullableAdapter: JsonAdapter<AmbassadorContentBlockKind?> = moshi.adapter(
        AmbassadorContentBlockKind::class.java, emptySet(), "kind"
    )

    /**
     * Filled by the first fromJson call that lacks a key. It is volatile so other threads see the
     * stored constructor, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AmbassadorContentBlock>? = null

    override fun fromJson(reader: JsonReader): AmbassadorContentBlock {
        reader.beginObject()
        var id: Int? = null
        var header: String? = null
        var content: String? = null
        var kind: AmbassadorContentBlockKind? = null
        // A cleared bit marks a property read from JSON; the others take the constructor defaults.
        var mask0 = -1
        // A repeated key overwrites the earlier value, and a JSON null still counts as present and
        // clears its bit.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    header = stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    content = stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    kind = ambassadorContentBlockKindNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, so all four keys were seen and no defaults are
        // needed.
        if (mask0 == -16) {
            return AmbassadorContentBlock(
                id,
                header,
                content,
                kind
            )
        }
        // The parameter types must match the property order and types of AmbassadorContentBlock,
        // followed by the int mask and the marker class, or getDeclaredConstructor throws.
        val localConstructor = this.constructorRef ?: AmbassadorContentBlock::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            AmbassadorContentBlockKind::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // For example, JSON with only id gives mask0 = -1 and not 0x1 = -2, so header, content and
        // kind take their defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(id, header, content, kind, mask0, null)
    }

    /**
     * A null block throws instead of becoming JSON null. Null properties are still passed to the
     * writer, whose serializeNulls setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value_: AmbassadorContentBlock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intNullableAdapter.toJson(writer, value_.id)
        writer.name("header")
        stringNullableAdapter.toJson(writer, value_.header)
        writer.name("content")
        stringNullableAdapter.toJson(writer, value_.content)
        writer.name("kind")
        ambassadorContentBlockKindNullableAdapter.toJson(writer, value_.kind)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("AmbassadorContentBlock")
                .append(')')
        }
    }
}
