/*
 * Converts PaymentAgreement values to and from JSON using Moshi's streaming reader and writer.
 * fromJson walks the object's keys once and matches each against the options table by index.
 * Values are collected into nullable locals, and the agreement is built only after the object
 * closes. toJson writes the same four keys back in the same order. Every property is required and
 * non-null, so a JSON null or an absent key throws a JsonDataException.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentAgreementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentAgreement>() {

    /**
     * selectName returns positions in this list, so the when branches in fromJson must keep this
     * order; "description_html" feeds descriptionHtml.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "label",
        "required",
        "description_html"
    )

    /**
     * One adapter is shared by name, label and description_html.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "required"
    )

    override fun fromJson(reader: JsonReader): PaymentAgreement {
        var name: String? = null
        var label: String? = null
        var required: Boolean? = null
        var descriptionHtml: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> required = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("required", "required", reader)
                3 -> descriptionHtml = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("descriptionHtml", "description_html", reader)
                -1 -> {
                    // Unknown keys are discarded together with their values, so extra fields in
                    // the payload don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is only detectable once the whole object is read; for example,
        // {"name":"a","label":"b","required":true} reaches here and throws for descriptionHtml.
        return PaymentAgreement(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            required = required ?: throw Util.missingProperty("required", "required", reader),
            descriptionHtml = descriptionHtml ?: throw Util.missingProperty(
                "descriptionHtml", "description_html", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentAgreement?) {
        // A null agreement is rejected rather than written as JSON null; callers needing that use
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("required")
        booleanAdapter.toJson(writer, value.required)
        writer.name("description_html")
        stringAdapter.toJson(writer, value.descriptionHtml)
        writer.endObject()
    }

    /**
     * The 38 is only the builder's starting capacity.
     */
    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("PaymentAgreement")
            append(')')
        }
    }
}
