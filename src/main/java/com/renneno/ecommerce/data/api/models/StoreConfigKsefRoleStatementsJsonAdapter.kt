/*
 * Reads and writes StoreConfigKsefRoleStatements as a two-key JSON object, using the same mask
 * scheme as StoreConfigJsonAdapter. Bit 0 tracks ksef_role_enabled and bit 1 tracks
 * ksef_role_label. When both keys are seen, the data class constructor is called directly;
 * otherwise a cached reflective constructor receives the mask, so absent keys take their null
 * defaults.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreConfigKsefRoleStatementsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreConfigKsefRoleStatements>() {

    /**
     * Indexes 0 and 1 are both the when branches in fromJson and mask bits 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ksef_role_enabled",
        "ksef_role_label",
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "ksefRoleEnabled"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "ksefRoleLabel"
    )

    @Volatile
    private var constructorRef: Constructor<StoreConfigKsefRoleStatements>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(StoreConfigKsefRoleStatements)"

    override fun fromJson(reader: JsonReader): StoreConfigKsefRoleStatements {
        reader.beginObject()
        var mask = -1
        var ksefRoleEnabledCode: Boolean? = null
        var ksefRoleLabel: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here still clears bit 0, so null is passed explicitly rather
                    // than defaulted.
                    ksefRoleEnabledCode = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    ksefRoleLabel = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both properties were present, so the primary constructor can be used directly.
        if (mask == -4) {
            return StoreConfigKsefRoleStatements(
                ksefRoleEnabled = ksefRoleEnabledCode,
                ksefRoleLabel = ksefRoleLabel,
            )
        }

        val localConstructor: Constructor<StoreConfigKsefRoleStatements> =
            constructorRef ?: StoreConfigKsefRoleStatements::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Later reads with a missing key reuse this constructor without another reflective
                // lookup.
                constructorRef = it
            }
        // The mask comes after the two values and null fills the marker parameter, matching the
        // parameter list looked up above.
        return localConstructor.newInstance(
            ksefRoleEnabledCode,
            ksefRoleLabel,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreConfigKsefRoleStatements?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ksef_role_enabled")
        booleanAdapter.toJson(writer, value.ksefRoleEnabled)
        writer.name("ksef_role_label")
        stringAdapter.toJson(writer, value.ksefRoleLabel)
        writer.endObject()
    }
}
