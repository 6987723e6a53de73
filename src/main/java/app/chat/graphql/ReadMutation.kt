/*
 * Describes the read mutation. It sends a time and a conversation id and parses the single String
 * reply through ReadMutationAdapter into ReadData.
 */
package app.chat.graphql

import app.graphql.adapter.ReadMutationAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation as r_2

data class ReadMutation(val time: Long, val conversationId: String) : r_2<ReadData> {
    /**
     * Both variables are always written, time first, and withDefaultValues has no effect.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("time")
        // AnyAdapter writes the Long as a JSON number, matching the Long! type of the time
        // variable.
        AnyAdapter.toJson(writer, customScalarAdapters, time)
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)
    }

    override fun adapter(): Adapter<ReadData> = ReadMutationAdapter.obj(false)

    /**
     * Returns a fixed identifier for this operation, the same on every call.
     */
    override fun id(): String = "f9c354a33b700b9f33d95ed84861995b8a22960d322a65b238bc5af0ad4f7f9e"

    override fun document(): String = "mutation read(\$time: Long!, \$conversationId: String!) { read(time: \$time, conversationId: \$conversationId) }"

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "read"
}
