/*
 * Sends the SignUp mutation with one instanceId; its selection asks for a userId and password.
 * SignupMutationAdapter parses that reply into SignupMutation.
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
import app.graphql.adapter.SignupMutationAdapter

/**
 * Equality and hashing cover instanceId alone, so two sign-ups for the same instance compare
 * equal.
 */
data class SignUpMutation(val instanceId: String) : GraphqlMutation<SignupMutation> {
    override fun adapter(): ResponseAdapter<SignupMutation> =
        SignupMutationAdapter.obj(false)

    override fun id(): String =
        "899535daab7085c6a21af90a28cd288d90c95b7b4db9067c6aec92ec093ba912"

    /**
     * Only the instanceId variable is declared, so serializeVariables writes exactly that one key.
     */
    override fun document(): String =
        "mutation SignUp(\$instanceId: String!) { signup(instanceId: \$instanceId) { userId password } }"

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "SignUp"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        val stringAdapter = StringAdapter
        writer.name("instanceId")
        stringAdapter.toJson(writer, customScalarAdapters, instanceId)
    }
}
