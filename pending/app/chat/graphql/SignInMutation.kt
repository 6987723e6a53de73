package app.chat.graphql

import adapter.ResponseAdapter
import ai.priledex.obfs.auth.AuthType
import api.Absent
import api.Adapters
import api.CustomScalarAdapters
import api.GraphqlMutation
import api.OptionalInput
import app.json.JsonWriter
import responses.SignInMutationAdapter
import util.Optional

/**
 * The authToken and password default to Absent, so they are left out of the variables unless the
 * caller sets them.
 */
data class SignInMutation(
    val instanceId: String,
    val authorId: String,
    val authType: AuthType,
    val authToken: Optional<String> = Absent,
    val password: Optional<String> = Absent,
) : GraphqlMutation {
    override val adapter: ResponseAdapter<*>
        get() = Adapters.responseAdapter(SignInMutationAdapter, false)

    override val operationId: String
        get() = "32c62b71327988c80235430acec7708d6cd9112b057232ba8fa3e6626dee22d9"

    override val document: String
        get() = "mutation SignIn(\$appId: String!, \$instanceId: String!, \$authorId: String!, \$authType: AuthType!, \$authToken: String, \$password: String) { signin(instanceId: \$instanceId, appId: \$appId, authorId: \$authorId, authType: \$authType, authToken: \$authToken, password: \$password) { result { token } errors } }"

    override fun name(): String {
        return "SignIn"
    }

    override fun writeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        val stringAdapter = Adapters.stringAdapter
        writer.name("appId")
        // The appId is a fixed literal rather than a constructor field, although the document
        // declares it as a required variable.
        stringAdapter.write(writer, customScalarAdapters, "YOUR_APP_ID")
        writer.name("instanceId")
        stringAdapter.write(writer, customScalarAdapters, instanceId)
        writer.name("authorId")
        stringAdapter.write(writer, customScalarAdapters, authorId)
        writer.name("authType")
        // AuthType is an enum, so its raw value is written as a plain JSON string with no adapter.
        writer
            .stringValue(
                authType.rawValue,
            )
        // Only OptionalInput values are written. With Absent the key is dropped entirely, which is
        // not the same as sending null.
        if (authToken is OptionalInput<String>) {
            writer.name("authToken")
            Adapters.nullable(Adapters.nonNullStringAdapter).write(
                writer,
                customScalarAdapters,
                authToken,
            )
        }
        if (password is OptionalInput<String>) {
            writer.name("password")
            Adapters.nullable(Adapters.nonNullStringAdapter).write(
                writer,
                customScalarAdapters,
                password,
            )
        }
    }

    /**
     * Overridden so the fixed appId also shows in the output.
     */
    override fun toString(): String {
        return "SignInMutation(appId=YOUR_APP_ID, instanceId=$instanceId, authorId=$authorId, authType=$authType, authToken=$authToken, password=$password)"
    }
}
