/*
 * Converts a JSON object with an optional "Error" key to and from IxposErrorResponse, handing the
 * nested object to whatever IxposError adapter the Moshi instance provides. Other keys are skipped
 * when reading. When writing, the single key is always emitted, even if the error is null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST", "RedundantVisibilityModifier", "UseExpressionBody")
public class IxposErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IxposErrorResponse>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("Error")

    private val errorAdapter: JsonAdapter<IxposError?> = moshi.adapter(IxposError::class.java, emptySet(),
        "error")

    @Volatile
    private var constructorCache: Constructor<IxposErrorResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"IxposErrorResponse"})"

    override fun fromJson(reader: JsonReader): IxposErrorResponse {
        reader.beginObject()
        var error: IxposError? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    error = errorAdapter.fromJson(reader)

                    // Assigning the mask outright has the same effect as clearing bit 0 of -1. It
                    // marks that Error was present, even as JSON null.
                    mask0 = 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // When Error is absent, the mask stays -1, so the reflective constructor runs and error
        // takes its declared default of null. The result equals what the direct branch would
        // build, reached by a slower path.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return IxposErrorResponse(
                error = error
            )
        }
        // There are unset parameters, use the constructor w/ DefaultConstructorMarker
        val localConstructor: Constructor<IxposErrorResponse> =
            this.constructorCache ?: IxposErrorResponse::class.java.getDeclaredConstructor(
                IxposError::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorCache = it }
        return localConstructor.newInstance(
            error,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: IxposErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
