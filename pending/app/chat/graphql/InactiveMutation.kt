package app.chat.graphql

import adapter.ResponseAdapter
import api.Adapters
import api.CustomScalarAdapters
import api.GraphqlMutation
import app.json.JsonWriter
import app.graphql.adapter.InactiveAdapter

/**
 * Sends only the conversation id; the reply's error list is read through InactiveAdapter.
 */
data class InactiveMutation(val conversationId: String) : GraphqlMutation {
    override val adapter: ResponseAdapter<*>
        get() = Adapters.responseAdapter(InactiveAdapter, false)

    override val operationId: String
        get() = "97e7f95e6b7e5fe8f5f249c666b5c58a3b8fcdb4917e5c38ad0cf7672074ccc4"

    override val document: String
        get() = "mutation Inactive(\$conversationId: String!) { inactive(conversationId: \$conversationId) { errors } }"

    override fun name(): String {
        return "Inactive"
    }

    override fun writeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Each variable name must match a $-variable declared in the document string, or the
        // server rejects the request.
        val stringAdapter = Adapters.stringAdapter
        writer.name("conversationId")
        stringAdapter.write(writer, customScalarAdapters, conversationId)
    }
}
