/*
 * Converts SubmitContactFormInput to and from a JSON object with Moshi. The reader takes the
 * object's names in any order, keeps each known value in a local, and builds the input only once
 * the object closes, failing when a required field is missing or null. The writer always emits all
 * six names in a fixed order. One String adapter serves email, subject and message; one nullable
 * String adapter serves orderNumber and phoneNumber; and one list adapter serves attachments.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class SubmitContactFormInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitContactFormInput>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * depend on this order. Reordering the names without also changing the branches would store
     * values in the wrong fields.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of(
            "email",
            "subject",
            "message",
            "orderNumber",
            "phoneNumber",
            "attachments"
        )

    private val emailAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val orderNumberAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderNumber")

    /**
     * Built from a parameterized List<AttachmentInput> type, so each element is read and written
     * through Moshi's adapter for AttachmentInput.
     */
    private val attachmentsAdapter: JsonAdapter<List<AttachmentInput>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AttachmentInput::class.java),
            emptySet(),
            "attachments"
        )

    /**
     * Each local stays null until its name is seen, and a repeated name overwrites the earlier
     * value. A required field that never appears fails only after the object ends, through
     * missingProperty.
     */
    override fun fromJson(reader: JsonReader): SubmitContactFormInput {
        var email: String? = null
        var subject: String? = null
        var message: String? = null
        var orderNumber: String? = null
        var phoneNumber: String? = null
        var attachments: List<AttachmentInput>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here, through
                    // unexpectedNull. This is separate from the missing-field check made after the
                    // loop.
                    email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email", "email", reader
                    )
                }
                1 -> {
                    subject = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subject", "subject", reader
                    )
                }
                2 -> {
                    message = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                }
                3 -> {
                    // orderNumber and phoneNumber accept an explicit null, and they are also left
                    // null when their name is absent.
                    orderNumber = orderNumberAdapter.fromJson(reader)
                }
                4 -> {
                    phoneNumber = orderNumberAdapter.fromJson(reader)
                }
                5 -> {
                    attachments = attachmentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attachments", "attachments", reader
                    )
                }
                else -> {
                    // An unknown name makes selectName return -1, and the name and its value are
                    // skipped, so extra fields don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubmitContactFormInput(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            orderNumber = orderNumber,
            phoneNumber = phoneNumber,
            attachments = attachments ?: throw Util.missingProperty(
                "attachments", "attachments", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubmitContactFormInput?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, value_.email)

        writer.name("subject")
        emailAdapter.toJson(writer, value_.subject)

        writer.name("message")
        emailAdapter.toJson(writer, value_.message)

        writer.name("orderNumber")
        orderNumberAdapter.toJson(writer, value_.orderNumber)

        writer.name("phoneNumber")
        orderNumberAdapter.toJson(writer, value_.phoneNumber)

        writer.name("attachments")
        attachmentsAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubmitContactFormInput)"
    }
}
