/*
 * Reads and writes Agreement as a JSON object with the keys scope, active, required, content and
 * id. fromJson collects values into locals and marks each key seen in a bit mask. It then builds
 * the object directly when all five keys appeared, or through a cached reflective default-argument
 * constructor otherwise. toJson writes the five keys in order through delegate adapters created
 * once from Moshi.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgreementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Agreement>() {
    /**
     * Each position here is a case number in fromJson, so this order must stay in step with the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "scope", "active", "required", "content",
        "id",
    )

    private val nullableAgreementScopeAdapter: JsonAdapter<AgreementScope?> =
        moshi.adapter(
            AgreementScope::class.java,
            emptySet(), "scope",
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "active",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "content",
        )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "id",
    )

    @Volatile
    private var constructorRef: Constructor<Agreement>? = null

    /**
     * 31 is the length of "GeneratedJsonAdapter(Agreement)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Agreement")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Agreement {
        var scope: AgreementScope? = null
        var active: Boolean? = null
        var required: Boolean? = null
        var content: String? = null
        var id: Int? = null
        // All bits start set; each key read clears one of bits 0 to 4, and a bit left set tells
        // the constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    scope = nullableAgreementScopeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    required = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with bits 0 to 4 cleared, reached only when all five keys were present.
        // A repeated key clears the same bit again, and its last value wins. Example: {"id": 3}
        // gives 0xFFFFFFEF, so the reflective path runs with defaults for the other four, which
        // Agreement declares as null.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Agreement(
                scope = scope,
                active = active,
                required = required,
                content = content,
                id = id,
            )
        } else {
            // The five property types are followed by the Int mask and DefaultConstructorMarker
            // that Kotlin adds for default arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Agreement> = constructorRef ?: Agreement::class.java.getDeclaredConstructor(
                AgreementScope::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                scope,
                active,
                required,
                content,
                id,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Agreement?) {
        // A null Agreement is refused instead of written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scope")
        nullableAgreementScopeAdapter.toJson(writer, value_.scope)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("required")
        nullableBooleanAdapter.toJson(writer, value_.required)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
