/*
 * Moshi adapter for ContactForm: fromJson reads keys in any order into nullable locals and builds
 * the object only after endObject, and toJson writes the four keys in a fixed order. Key matching
 * goes through one Options table, and values go through delegate adapters fetched once from Moshi
 * at construction.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactFormJsonAdapter(moshi: Moshi) : JsonAdapter<ContactForm>() {

    /**
     * Position here is the index selectName returns, so it must stay in step with the when
     * branches, from email 0 through agreement 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "subject",
        "content",
        "agreement",
    )

    /**
     * One String adapter serves email, subject and content.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "agreement",
    )

    /**
     * A repeated key overwrites the earlier value, so the last one wins; a text key holding JSON
     * null throws unexpectedNull right away.
     */
    override fun fromJson(reader: JsonReader): ContactForm {
        var email: String? = null
        var subject: String? = null
        var content: String? = null
        var agreement: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)

                1 -> subject = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subject", "subject", reader)

                2 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)

                3 -> agreement = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("agreement", "agreement", reader)

                -1 -> {
                    // For an unknown key, skipping both name and value keeps the reader on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen throw missingProperty, e.g. a body without agreement fails even if the
        // other three parsed.
        return ContactForm(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            agreement = agreement ?: throw Util.missingProperty("agreement", "agreement", reader),
        )
    }

    /**
     * Rejects a null value; keys are written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: ContactForm?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("subject")
        stringAdapter.toJson(writer, value.subject)

        writer.name("content")
        stringAdapter.toJson(writer, value.content)

        writer.name("agreement")
        booleanAdapter.toJson(writer, value.agreement)

        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ContactForm").append(')')
    }
}
