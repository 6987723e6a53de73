/*
 * Converts between JSON objects and MagentoError values for Moshi. fromJson walks the object once,
 * matching each key against the five names in options and handing the value to a per-type
 * sub-adapter; it skips keys it does not know, and any key that never appears leaves its property
 * null. toJson writes all five keys in a fixed order through the same sub-adapters. The
 * constructor looks the sub-adapters up once from the Moshi instance, and every later call reuses
 * them.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

class MagentoErrorJsonAdapter(moshi: Moshi) : JsonAdapter<MagentoError>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means reordering the when branches too.
     */
    private val options: Options = Options.of(
        "code", "errors", "message", "parameters", "trace"
    )

    private val codeAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "code"
    )

    private val errorsAdapter: JsonAdapter<List<Any?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "errors"
    )

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "message"
    )

    private val parametersAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java, emptySet(), "parameters"
    )

    override fun fromJson(reader: JsonReader): MagentoError? {
        var code: Int? = null
        var errors: List<Any?>? = null
        var message: String? = null
        var parameters: Any? = null
        var trace: String? = null

        // beginObject requires the next token to start an object; if a key repeats, the later
        // value overwrites the earlier one in the locals.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields -1 for any key outside options, for example an extra server field,
            // which is then discarded along with its value.
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader)
                1 -> errors = errorsAdapter.fromJson(reader)
                2 -> message = messageAdapter.fromJson(reader)
                3 -> parameters = parametersAdapter.fromJson(reader)
                4 -> trace = messageAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MagentoError(
            code = code,
            errors = errors,
            message = message,
            parameters = parameters,
            trace = trace,
        )
    }

    override fun toJson(writer: JsonWriter, value: MagentoError?) {
        // Null input throws instead of being written as JSON null; wrapping this adapter with
        // nullSafe() adds that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)

        writer.name("errors")
        errorsAdapter.toJson(writer, value.errors)

        writer.name("message")
        messageAdapter.toJson(writer, value.message)

        writer.name("parameters")
        parametersAdapter.toJson(writer, value.parameters)

        writer.name("trace")
        messageAdapter.toJson(writer, value.trace)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MagentoError)"
    }
}
