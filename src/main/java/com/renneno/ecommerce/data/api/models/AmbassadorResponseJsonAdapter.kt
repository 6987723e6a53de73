/*
 * Reads and writes the JSON object that wraps one ambassador under the key "ambassador", passing
 * the nested object to the Ambassador adapter obtained from Moshi. fromJson decodes that key and
 * skips any others. It builds the response directly when the key was seen, and through a cached
 * defaults constructor otherwise.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmbassadorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AmbassadorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ambassador")

    private val ambassadorNullableAdapter: JsonAdapter<Ambassador?> = moshi.adapter(
        Ambassador::class.java, emptySet(), "ambassador"
    )

    @Volatile
    private var constructorRef: Constructor<AmbassadorResponse>? = null

    override fun fromJson(reader: JsonReader): AmbassadorResponse {
        reader.beginObject()
        var ambassador: Ambassador? = null
        // A cleared bit marks a property read from JSON; the others take the constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ambassador = ambassadorNullableAdapter.fromJson(reader)
                    // With a single property, clearing bit 0 of -1 gives -2 directly; a repeated
                    // key just sets the same value again.
                    mask0 = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present, even if its value was null.
        if (mask0 == -2) {
            return AmbassadorResponse(
                ambassador
            )
        }
        // Reached only for an object without the key, such as {}, where mask0 stays -1 and the
        // constructor applies the default for ambassador.
        val localConstructor = this.constructorRef ?: AmbassadorResponse::class.java.getDeclaredConstructor(
            Ambassador::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(ambassador, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AmbassadorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ambassador")
        ambassadorNullableAdapter.toJson(writer, value_.ambassador)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("AmbassadorResponse").append(')')
        }
    }
}
