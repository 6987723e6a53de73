/*
 * Hand-written Moshi adapter for PaymentChannel, whose four properties are all optional. fromJson
 * records in a bit mask which keys appeared. If all four appeared it calls the primary
 * constructor. Otherwise it reflectively calls the Kotlin defaults constructor, passing the mask
 * so that absent properties take their declared defaults. The constructor found by reflection is
 * cached in a volatile field for later calls. toJson always writes all four keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentChannel>() {

    /**
     * The order sets the selectName indices, and these must match both the when branches and the
     * mask bits 1, 2, 4 and 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "logo",
        "is_disable"
    )

    /**
     * The boxed class is used so that JSON null can produce a null Int instead of failing.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isDisable"
    )

    @Volatile
    private var constructorRef: Constructor<PaymentChannel>? = null

    override fun fromJson(reader: JsonReader): PaymentChannel {
        var id: Int? = null
        var name: String? = null
        var logo: String? = null
        var isDisable: Boolean? = null
        // -1 has every bit set. Each key that is read clears its own bit, and a set bit means that
        // parameter was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null and
                    // a missing key both yield null here, because the defaults are null.
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    logo = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isDisable = booleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties present: call the primary constructor, otherwise let the defaults constructor fill the rest
        if (mask == 0xfffffff0.toInt()) {
            return PaymentChannel(id, name, logo, isDisable)
        } else {
            // This parameter list matches the synthetic constructor Kotlin emits for default
            // arguments: the four properties, an int mask and a marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PaymentChannel> = this.constructorRef
                ?: PaymentChannel::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                name,
                logo,
                isDisable,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentChannel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in declaration order, using the same JSON names that fromJson reads.
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("is_disable")
        booleanAdapter.toJson(writer, value.isDisable)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("PaymentChannel")
            append(')')
        }
    }
}
