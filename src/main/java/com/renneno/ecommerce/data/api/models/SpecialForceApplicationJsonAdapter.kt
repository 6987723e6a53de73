/*
 * Converts a SpecialForceApplication to and from a JSON object with two boolean keys,
 * "confirmation_available" and "statement_accepted", and an integer key, "special_force_id". Both
 * boolean fields share one adapter and the id uses an integer adapter, all taken from the Moshi
 * instance at construction. fromJson collects each value into a nullable local while scanning keys
 * in any order, then requires all three after endObject. toJson writes them in the fixed order
 * above.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SpecialForceApplicationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpecialForceApplication>() {

    /**
     * The order here fixes the indexes matched in fromJson: 0 is confirmation_available, 1 is
     * statement_accepted and 2 is special_force_id. Reordering these names without updating the
     * when branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "confirmation_available",
        "statement_accepted",
        "special_force_id",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "confirmationAvailable",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "specialForceId",
    )

    override fun toString(): String = "GeneratedJsonAdapter(SpecialForceApplication)"

    override fun fromJson(reader: JsonReader): SpecialForceApplication {
        var confirmationAvailable: Boolean? = null
        var statementAccepted: Boolean? = null
        var specialForceId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order. Unknown keys fall to -1 and are skipped together with
            // their values, and a repeated key keeps its last value.
            when (reader.selectName(options)) {

                0 -> {
                    // An explicit JSON null is rejected here, inside the loop, rather than being
                    // left to the missing-key check after the object closes.
                    confirmationAvailable =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "confirmationAvailable", "confirmation_available", reader,
                        )
                }

                1 -> {
                    statementAccepted =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "statementAccepted", "statement_accepted", reader,
                        )
                }

                2 -> {
                    specialForceId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "specialForceId", "special_force_id", reader,
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each absent key throws missingProperty, checked in field order. For example,
        // {"confirmation_available":true,"special_force_id":4} fails on statement_accepted.
        return SpecialForceApplication(
            confirmationAvailable = confirmationAvailable ?: throw Util.missingProperty(
                "confirmationAvailable", "confirmation_available", reader,
            ),
            statementAccepted = statementAccepted ?: throw Util.missingProperty(
                "statementAccepted", "statement_accepted", reader,
            ),
            specialForceId = specialForceId ?: throw Util.missingProperty(
                "specialForceId", "special_force_id", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: SpecialForceApplication?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmation_available")
        booleanAdapter.toJson(writer, value.confirmationAvailable)
        writer.name("statement_accepted")
        booleanAdapter.toJson(writer, value.statementAccepted)
        writer.name("special_force_id")
        intAdapter.toJson(writer, value.specialForceId)
        writer.endObject()
    }
}
