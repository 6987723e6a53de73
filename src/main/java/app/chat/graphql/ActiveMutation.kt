/*
 * Describes the active mutation for the Apollo client. It writes the conversation id and an
 * optional tab activity flag as variables, supplies the operation text and identifier, and parses
 * the reply through ActiveAdapter into ActiveData. The reply selects only the errors field of
 * active.
 */
package app.chat.graphql

import app.graphql.adapter.ActiveAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.ApolloOptionalAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation as r_2
import com.apollographql.apollo.api.Optional

/**
 * tabActivity is a Optional wrapper so the nullable Boolean variable can be handled separately from the
 * required conversationId.
 */
data class ActiveMutation(
    val conversationId: String,
    val tabActivity: Optional<Boolean?>
) : r_2<ActiveData> {
    /**
     * withDefaultValues is ignored, and conversationId is always written first because it is
     * required.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, this.conversationId)
        // An Absent value leaves out the tabActivity key entirely, while Present(null) writes an
        // explicit JSON null, so the server can tell "not given" from "given as null".
        if (this.tabActivity is Optional.Present) {
            writer.name("tabActivity")
            ApolloOptionalAdapter(NullableBooleanAdapter).toJson(writer, customScalarAdapters, this.tabActivity)
        }
    }

    override fun adapter(): Adapter<ActiveData> = ActiveAdapter.obj(false)

    override fun id(): String = "faf24e27578b703ac1db66cf22f84a6cb1c084003e7b83f6aa80c4716b9a77de"

    override fun document(): String = "mutation active(\$conversationId: String!, \$tabActivity: Boolean) { active(conversationId: \$conversationId, tabActivity: \$tabActivity) { errors } }"

    /**
     * The root field is named data and typed as Mutation, and it is built with no selections.
     */
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "active"
}
