/*
 * Converts StoreConfigReceiptTypeStatements to and from JSON for Moshi. fromJson matches each key
 * against a fixed option list and decodes the value with a shared nullable Boolean or String
 * adapter. It also records in a bit mask which of the six keys appeared. When every key appeared,
 * the data class constructor is called directly. Otherwise the mask goes to Kotlin's
 * default-argument constructor, which is found by reflection once and cached in constructorRef.
 * toJson writes all six keys in declaration order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreConfigReceiptTypeStatementsJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreConfigReceiptTypeStatements>() {

    @Volatile
    private var constructorRef: Constructor<StoreConfigReceiptTypeStatements>? = null

    /**
     * Positions here are the indices selectName returns, so they must stay in step with the 0–5
     * branches and the mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "receipt_type_entrepreneur_enabled",
        "receipt_type_entrepreneur_label",
        "receipt_type_entrepreneur_description",
        "receipt_type_consumer_enabled",
        "receipt_type_consumer_label",
        "receipt_type_consumer_description"
    )

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null decodes to null. This one adapter
     * also serves the consumer flag, though the field name passed names only the entrepreneur
     * flag.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "receiptTypeEntrepreneurEnabled",
    )

    /**
     * Shared by all four label and description fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "receiptTypeEntrepreneurLabel",
    )

    override fun fromJson(reader: JsonReader): StoreConfigReceiptTypeStatements {
        reader.beginObject()
        // Each bit still set marks a parameter absent from the JSON, left to its default
        var mask = -1
        var receiptTypeEntrepreneurEnabled: Boolean? = null
        var receiptTypeEntrepreneurLabel: String? = null
        var receiptTypeEntrepreneurDescription: String? = null
        var receiptTypeConsumerEnabled: Boolean? = null
        var receiptTypeConsumerLabel: String? = null
        var receiptTypeConsumerDescription: String? = null
        while (reader.hasNext()) {
            // Bit n of mask is cleared when key n is read, even if its value is JSON null. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, both name and value, so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    receiptTypeEntrepreneurEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    receiptTypeEntrepreneurLabel = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    receiptTypeEntrepreneurDescription = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    receiptTypeConsumerEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    receiptTypeConsumerLabel = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    receiptTypeConsumerDescription = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all six low bits turns -1 into -64, meaning every key was present. For example,
        // JSON with only the two labels clears bits 1 and 4, giving -19, so the reflective path
        // below is taken.
        if (mask == -64) {
            return StoreConfigReceiptTypeStatements(
                receiptTypeEntrepreneurEnabled = receiptTypeEntrepreneurEnabled,
                receiptTypeEntrepreneurLabel = receiptTypeEntrepreneurLabel,
                receiptTypeEntrepreneurDescription = receiptTypeEntrepreneurDescription,
                receiptTypeConsumerEnabled = receiptTypeConsumerEnabled,
                receiptTypeConsumerLabel = receiptTypeConsumerLabel,
                receiptTypeConsumerDescription = receiptTypeConsumerDescription
            )
        }
        // Some values are missing: go through the synthetic constructor that fills in defaults
        val constructor = constructorRef
            ?: StoreConfigReceiptTypeStatements::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells the synthetic constructor which parameters to replace with their
        // defaults, here null. The trailing null fills the marker parameter.
        return constructor.newInstance(
            receiptTypeEntrepreneurEnabled,
            receiptTypeEntrepreneurLabel,
            receiptTypeEntrepreneurDescription,
            receiptTypeConsumerEnabled,
            receiptTypeConsumerLabel,
            receiptTypeConsumerDescription,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreConfigReceiptTypeStatements?) {
        // A null value is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written every time. Null fields pass through the nullable adapters, so
        // whether they appear as null pairs depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("receipt_type_entrepreneur_enabled")
        booleanAdapter.toJson(writer, value.receiptTypeEntrepreneurEnabled)
        writer.name("receipt_type_entrepreneur_label")
        stringAdapter.toJson(writer, value.receiptTypeEntrepreneurLabel)
        writer.name("receipt_type_entrepreneur_description")
        stringAdapter.toJson(writer, value.receiptTypeEntrepreneurDescription)
        writer.name("receipt_type_consumer_enabled")
        booleanAdapter.toJson(writer, value.receiptTypeConsumerEnabled)
        writer.name("receipt_type_consumer_label")
        stringAdapter.toJson(writer, value.receiptTypeConsumerLabel)
        writer.name("receipt_type_consumer_description")
        stringAdapter.toJson(writer, value.receiptTypeConsumerDescription)
        writer.endObject()
    }

    /**
     * The capacity 54 is the exact length of the returned text.
     */
    override fun toString(): String =
        buildString(54) { append("GeneratedJsonAdapter(StoreConfigReceiptTypeStatements)") }
}
