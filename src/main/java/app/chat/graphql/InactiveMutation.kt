/*
 * Sends the Inactive GraphQL mutation for one conversation through an Apollo client. document()
 * supplies the operation text, serializeVariables writes its single conversationId variable, and
 * adapter() reads the reply into InactiveData. The reply selects only an errors field.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation as GraphqlMutation
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.adapter.InactiveAdapter

data class InactiveMutation(val conversationId: String) : GraphqlMutation<InactiveData> {
    override fun adapter(): ResponseAdapter<InactiveData> =
        InactiveAdapter.obj(false)

    override fun id(): String =
        "97e7f95e6b7e5fe8f5f249c666b5c58a3b8fcdb4917e5c38ad0cf7672074ccc4"

    override fun document(): String =
        "mutation Inactive(\$conversationId: String!) { inactive(conversationId: \$conversationId) { errors } }"

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * Returns the same name as the operation declared in document().
     */
    override fun name(): String {
        return "Inactive"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        val stringAdapter = StringAdapter
        writer.name("conversationId")
        // StringAdapter writes the id as a JSON string under the name just written. The caller
        // opens and closes the enclosing variables object.
        stringAdapter.toJson(writer, customScalarAdapters, conversationId)
    }
}
