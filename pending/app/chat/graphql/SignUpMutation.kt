package app.chat.graphql

import adapter.ResponseAdapter
import api.Adapters
import api.CustomScalarAdapters
import api.GraphqlMutation
import app.json.JsonWriter
import app.graphql.adapter.SignupMutationAdapter

/**
 * Registers a new user for one instance. The document asks for userId and password in return.
 */
data class SignUpMutation(val instanceId: String) : GraphqlMutation {
    override val adapter: ResponseAdapter<*>
        get() = Adapters.responseAdapter(SignupMutationAdapter, false)

    override val operationId: String
        get() = "899535daab7085c6a21af90a28cd288d90c95b7b4db9067c6aec92ec093ba912"

    override val document: String
        get() = "mutation SignUp(\$instanceId: String!) { signup(instanceId: \$instanceId) { userId password } }"

    override fun name(): String {
        return "SignUp"
    }

    override fun writeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        val stringAdapter = Adapters.stringAdapter
        // The only variable sent, which matches $instanceId in the document.
        writer.name("instanceId")
        stringAdapter.write(writer, customScalarAdapters, instanceId)
    }
}
