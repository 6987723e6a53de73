/*
 * Describes the delivered mutation. It sends a time and a conversation id as variables and reads
 * the reply, a single String, through DeliveredAdapter into DeliveredData.
 */
package app.chat.graphql

import app.graphql.adapter.DeliveredAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation as r_2

data class DeliveredMutation(val time: Long, val conversationId: String) : r_2<DeliveredData> {
    /**
     * Both variables are required and always written, time before conversationId, and
     * withDefaultValues has no effect.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("time")
        // AnyAdapter writes the Long as a JSON number, which matches the Long! type of $time in
        // the document.
        AnyAdapter.toJson(writer, customScalarAdapters, time)
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)
    }

    override fun adapter(): Adapter<DeliveredData> = DeliveredAdapter.obj(false)

    override fun id(): String = "ecd017b7201b73b936fb373ea613ca6aca164fed35be2627d5fba73a6f84072a"

    override fun document(): String = "mutation delivered(\$time: Long!, \$conversationId: String!) { delivered(time: \$time, conversationId: \$conversationId) }"

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "delivered"
}
