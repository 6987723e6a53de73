/*
 * Converts a ProductEstimatedShipping to and from a JSON object with the keys delivery_time and
 * store_delivery_time, using one nullable String adapter for both fields. Both values are
 * optional: a missing or null key gives a null property, and unknown keys are skipped, so reading
 * never fails for a missing field.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductEstimatedShippingJsonAdapter(moshi: Moshi) : JsonAdapter<ProductEstimatedShipping>() {

    private val options: Options = Options.of(
        "delivery_time",
        "store_delivery_time",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "deliveryTime",
    )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ProductEstimatedShipping").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductEstimatedShipping {
        reader.beginObject()
        var deliveryTime: String? = null
        var storeDeliveryTime: String? = null
        while (reader.hasNext()) {
            // Index 0 is delivery_time and index 1 is store_delivery_time, following the order in
            // Options.of. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> deliveryTime = stringAdapter.fromJson(reader)
                1 -> storeDeliveryTime = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductEstimatedShipping(
            deliveryTime = deliveryTime,
            storeDeliveryTime = storeDeliveryTime,
        )
    }

    override fun toJson(writer_: JsonWriter, value_: ProductEstimatedShipping?) {
        // A null value is rejected, so callers must wrap this adapter with nullSafe() to write an
        // optional shipping estimate.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, under the names fromJson reads, so the output parses back
        // with this adapter.
        writer_.beginObject()
        writer_.name("delivery_time")
        stringAdapter.toJson(writer_, value_.deliveryTime)
        writer_.name("store_delivery_time")
        stringAdapter.toJson(writer_, value_.storeDeliveryTime)
        writer_.endObject()
    }
}
