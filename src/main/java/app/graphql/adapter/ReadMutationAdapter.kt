/*
 * Maps the read mutation's data object to and from ReadData, whose single field is the string
 * read.
 */
package app.graphql.adapter

import app.chat.graphql.ReadData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/** Reads and writes the data of the read mutation: its one required field, "read". */
object ReadMutationAdapter : Adapter<ReadData> {
    /**
     * Index 0 of this list selects the branch that parses read.
     */
    private val RESPONSE_NAMES = listOf("read")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadData {
        var read: String? = null
        // The loop ends once selectName returns anything other than 0; if read appears twice, the
        // last value wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> read = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent read throws through missingField rather than producing a null.
        return ReadData(read = read ?: missingField(reader, "read"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReadData) {
        writer.name("read")
        StringAdapter.toJson(writer, customScalarAdapters, value.read)
    }
}
