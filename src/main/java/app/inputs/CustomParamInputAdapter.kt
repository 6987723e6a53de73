/*
 * Serializes a `CustomParam` as the `CustomParamInput` variable object, with the fields `key` and
 * then `value`, both as strings.
 */
package app.inputs

import ai.priledex.obfs.CustomParam
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Writes a [CustomParam] as the `CustomParamInput` variable object; an input type is never read back. */
object CustomParamInputAdapter : Adapter<CustomParam> {
    /**
     * Reading always throws, since an input object has no JSON to read back.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomParam =
        throw IllegalStateException("Input type used in output position")

    /**
     * Only the two fields are written; the caller opens and closes the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomParam) {
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
