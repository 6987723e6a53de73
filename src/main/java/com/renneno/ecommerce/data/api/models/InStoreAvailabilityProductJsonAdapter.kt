/*
 * Converts InStoreAvailabilityProduct to and from JSON with Moshi. fromJson walks the object's
 * keys and matches each one to an index in options. It hands each value to a delegate adapter and
 * clears one bit of a mask per property seen. It then calls the plain constructor when all seven
 * keys appeared, or a reflectively found constructor that fills in defaults otherwise, and caches
 * that constructor. toJson writes every property under the same seven keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.StockStatus
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class InStoreAvailabilityProductJsonAdapter(moshi: Moshi) :
    JsonAdapter<InStoreAvailabilityProduct>() {
    /**
     * The position of each name here is the index that selectName returns and that fromJson's when
     * branches on, so reordering this list changes which property each key is read into. The last
     * two keys are snake_case while the properties are camelCase.
     */
    private val options: Options = Options.of("productNumber",
            "size", "color", "quantity", "availabilityReadable", "almost_sold_out",
            "stock_status")

    /**
     * One String adapter serves all four String properties; the name argument is just the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "productNumber")

    /**
     * The boxed Integer class keeps quantity nullable, so a JSON null reads as null rather than
     * failing as a primitive int.
     */
    private val quantityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "quantity")

    private val almostSoldOutAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "almostSoldOut")

    private val stockStatusAdapter: JsonAdapter<StockStatus?> = moshi.adapter(StockStatus::class.java,
            emptySet(), "stockStatus")

    /**
     * This starts out null and is filled on the first object that lacks some keys. Volatile makes
     * the stored constructor visible to other threads; two threads racing here both look it up and
     * store the same one.
     */
    @Volatile
    private var constructorRef: Constructor<InStoreAvailabilityProduct>? = null

    override fun fromJson(reader: JsonReader): InStoreAvailabilityProduct {
        var productNumber: String? = null
        var size: String? = null
        var color: String? = null
        var quantity: Int? = null
        var availabilityReadable: String? = null
        var almostSoldOut: Boolean? = null
        var stockStatus: StockStatus? = null
        reader.beginObject()
        // Each property read clears its bit; a bit still set means the default is used.
        var mask = -1
        while (reader.hasNext()) {
            // Known keys give their index in options; any other key gives -1.
            when (reader.selectName(this.options)) {
                0 -> {
                    productNumber = stringAdapter.fromJson(reader)
                    // Bits are cleared even when the value read is JSON null, so an explicit null
                    // counts as present and is not replaced by a default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    size = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    color = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    quantity = quantityAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    availabilityReadable = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    almostSoldOut = almostSoldOutAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    stockStatus = stockStatusAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // payload do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with its low seven bits cleared, meaning every key was seen. If only color
        // was missing, bit 4 stays set and mask is -124, so the else branch runs.
        if (mask == -128) {
            return InStoreAvailabilityProduct(productNumber, size, color, quantity, availabilityReadable, almostSoldOut, stockStatus)
        } else {
            // Some properties were absent: call the synthetic constructor that fills in defaults.
            val localConstructor = constructorRef
            // The parameter list is the seven properties plus an int mask and the marker type; it
            // must match the class's properties in order and type, or the lookup fails at runtime.
            val constructor: Constructor<InStoreAvailabilityProduct> = localConstructor ?: InStoreAvailabilityProduct::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, StockStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The marker argument is null. The constructor uses the mask's still-set bits to pick
            // which arguments to replace with their declared defaults.
            return constructor.newInstance(productNumber, size, color, quantity, availabilityReadable, almostSoldOut, stockStatus, mask, null)
        }
    }

    /**
     * A null value is rejected outright. Null properties are still written, each under its key, by
     * the delegate adapters.
     */
    override fun toJson(writer: JsonWriter, value_: InStoreAvailabilityProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productNumber")
        stringAdapter.toJson(writer, value_.productNumber)
        writer.name("size")
        stringAdapter.toJson(writer, value_.size)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.name("availabilityReadable")
        stringAdapter.toJson(writer, value_.availabilityReadable)
        // The written names match those in options, so output from toJson reads back through
        // fromJson into the same properties.
        writer.name("almost_sold_out")
        almostSoldOutAdapter.toJson(writer, value_.almostSoldOut)
        writer.name("stock_status")
        stockStatusAdapter.toJson(writer, value_.stockStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "InStoreAvailabilityProduct" + ')')
    }
}
