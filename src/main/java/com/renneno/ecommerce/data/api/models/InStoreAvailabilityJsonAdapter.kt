/*
 * Converts a store availability JSON object to InStoreAvailability and back. storeNumber is
 * required and non-null, so it has no mask bit and fails instead of taking a default. products and
 * storeDetails clear bits 1 and 2 when read. fromJson uses the plain constructor when both
 * optional keys appeared and otherwise the cached reflective defaults constructor; on either path
 * a missing storeNumber throws after the object is closed.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class InStoreAvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<InStoreAvailability>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "storeNumber",
        "products",
        "storeDetails"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "storeNumber"
    )

    /**
     * The parameterized type lets Moshi choose an adapter for the list's element type instead of
     * treating the value as a raw List.
     */
    private val productListAdapter: JsonAdapter<List<InStoreAvailabilityProduct>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                InStoreAvailabilityProduct::class.java
            ),
            emptySet(),
            "products"
        )

    private val storeDetailsAdapter: JsonAdapter<InStoreAvailabilityStoreDetails?> =
        moshi.adapter(
            InStoreAvailabilityStoreDetails::class.java,
            emptySet(),
            "storeDetails"
        )

    @Volatile private var constructorRef: Constructor<InStoreAvailability>? = null

    /**
     * 41 is the length of "GeneratedJsonAdapter(InStoreAvailability)": 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("InStoreAvailability").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): InStoreAvailability {
        var storeNumber: String? = null
        var products: List<InStoreAvailabilityProduct>? = null
        var storeDetails: InStoreAvailabilityStoreDetails? = null
        // A set bit marks a property that was not read and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for storeNumber fails here at once as an unexpected null,
                    // rather than as a missing property at the end.
                    storeNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "storeNumber",
                        "storeNumber",
                        reader
                    )
                }
                1 -> {
                    products = productListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    storeDetails = storeDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 has bits 1 and 2 clear and bit 0 still set, because storeNumber never clears
        // it. Example: a body with only storeNumber leaves mask0 at -1, so the else branch runs
        // and both optional properties take their defaults.
        if (mask0 == 0xfffffff9.toInt()) {
            return InStoreAvailability(
                storeNumber = storeNumber ?: throw Util.missingProperty(
                    "storeNumber",
                    "storeNumber",
                    reader
                ),
                products = products,
                storeDetails = storeDetails
            )
        } else {
            // The constructor is looked up with the erased List type, because generic arguments
            // are not part of the JVM constructor signature.
            val localConstructor: Constructor<InStoreAvailability> = this.constructorRef ?:
                InStoreAvailability::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    InStoreAvailabilityStoreDetails::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                storeNumber ?: throw Util.missingProperty(
                    "storeNumber",
                    "storeNumber",
                    reader
                ),
                products,
                storeDetails,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InStoreAvailability?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in a fixed order; a null products or storeDetails is passed
        // to its adapter like any other value.
        writer.beginObject()
        writer.name("storeNumber")
        stringAdapter.toJson(writer, value.storeNumber)
        writer.name("products")
        productListAdapter.toJson(writer, value.products)
        writer.name("storeDetails")
        storeDetailsAdapter.toJson(writer, value.storeDetails)
        writer.endObject()
    }
}
