package app.chat.graphql

import app.graphql.adapter.ActiveAdapter
import com.apollographql.apollo.api.Adapter as n_2
import com.apollographql.apollo.api.json.JsonWriter as e_2
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.ApolloOptionalAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters as i_2
import com.apollographql.apollo.api.Mutation as r_2
import com.apollographql.apollo.api.Optional as w_2

/**
 * tabActivity is a w_2 wrapper so the nullable Boolean variable can be handled separately from the
 * required conversationId.
 */
data class ActiveMutation(
    val conversationId: String,
    val tabActivity: w_2<Boolean?>
) : r_2<ActiveData> {
    override fun serializeVariables(writer: e_2, customScalarAdapters: i_2, withDefaultValues: Boolean) {
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, this.conversationId)
        if (this.tabActivity is w_2.Present) {
            writer.name("tabActivity")
            // The Boolean adapter is wrapped by c_2.d, matching the optional Boolean type in the
            // document.
            ApolloOptionalAdapter(NullableBooleanAdapter).toJson(writer, customScalarAdapters, this.tabActivity)
        }
    }

    override fun adapter(): n_2<ActiveData> = ActiveAdapter.obj(false)

    override fun id(): String = "faf24e27578b703ac1db66cf22f84a6cb1c084003e7b83f6aa80c4716b9a77de"

    /**
     * Variable names must match the keys written in a().
     */
    override fun document(): String = "mutation active(\$conversationId: String!, \$tabActivity: Boolean) { active(conversationId: \$conversationId, tabActivity: \$tabActivity) { errors } }"

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "active"
}
