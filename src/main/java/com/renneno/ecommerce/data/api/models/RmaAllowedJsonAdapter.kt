/*
 * Reads and writes RmaAllowed JSON, in which email may be absent while order and rma_types_allowed
 * are required. fromJson collects the fields and uses a bitmask to track whether email was
 * present. If it was, the plain constructor is called. If it was not, a default-argument
 * constructor is looked up by reflection and cached in a volatile field for later calls.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RmaAllowedJsonAdapter(moshi: Moshi) : JsonAdapter<RmaAllowed>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "order", "rma_types_allowed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "email"
    )

    private val orderAdapter: JsonAdapter<Order> = moshi.adapter(
        Order::class.java, emptySet(), "order"
    )

    /**
     * Builds the List type with boxed Integer elements, because a generic list cannot hold
     * primitive ints.
     */
    private val rmaTypesAllowedAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
        "rmaTypesAllowed"
    )

    /**
     * It is volatile so a constructor found by one thread is seen by others; if two threads race,
     * the lookup just runs twice.
     */
    @Volatile
    private var cachedConstructor: Constructor<RmaAllowed>? = null

    override fun fromJson(reader: JsonReader): RmaAllowed {
        var email: String? = null
        var order: Order? = null
        var rmaTypesAllowed: List<Int>? = null
        // All bits start set, which means every defaultable parameter uses its default; bit 0
        // stands for email.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    // Clears bit 0 even when the value is JSON null, so an explicit null is passed
                    // as given instead of defaulted; for example, -1 becomes 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> order = orderAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)

                2 -> rmaTypesAllowed = rmaTypesAllowedAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rmaTypesAllowed", "rma_types_allowed", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when email appeared, so the plain constructor can take
        // every argument.
        if (mask == 0xfffffffe.toInt()) {
            return RmaAllowed(
                email = email,
                order = order ?: throw Util.missingProperty("order", "order", reader),
                rmaTypesAllowed = rmaTypesAllowed
                    ?: throw Util.missingProperty("rmaTypesAllowed", "rma_types_allowed", reader)
            )
        } else {
            // Here email was absent; this constructor takes the mask and a marker and fills email
            // from its declared default of null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.cachedConstructor
                ?: RmaAllowed::class.java.getDeclaredConstructor(
                    String::class.java, Order::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // With bit 0 still set in the mask, the constructor ignores the null email argument
            // and applies the default instead.
            return localConstructor.newInstance(
                email,
                order ?: throw Util.missingProperty("order", "order", reader),
                rmaTypesAllowed
                    ?: throw Util.missingProperty("rmaTypesAllowed", "rma_types_allowed", reader),
                mask, /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RmaAllowed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("order")
        orderAdapter.toJson(writer, value_.order)
        writer.name("rma_types_allowed")
        rmaTypesAllowedAdapter.toJson(writer, value_.rmaTypesAllowed)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RmaAllowed").append(')')
    }
}
