/*
 * Builds the SignIn mutation for an Apollo client. The constructor supplies the instance, author
 * and auth type, plus an optional token and password. serializeVariables writes these together
 * with a fixed appId. SignInMutationAdapter reads the reply into SigninData, whose payload holds
 * an optional result token and an optional error list.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Adapter as ResponseAdapter
import ai.priledex.obfs.auth.AuthType
import com.apollographql.apollo.api.Optional.Absent
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation as GraphqlMutation
import com.apollographql.apollo.api.Optional.Present as OptionalInput
import com.apollographql.apollo.api.json.JsonWriter
import responses.SignInMutationAdapter
import com.apollographql.apollo.api.Optional

/**
 * authToken and password default to Absent, which leaves them out of the variables entirely
 * instead of sending null.
 */
data class SignInMutation(
    val instanceId: String,
    val authorId: String,
    val authType: AuthType,
    val authToken: Optional<String> = Absent,
    val password: Optional<String> = Absent,
) : GraphqlMutation<SigninData> {
    override fun adapter(): ResponseAdapter<SigninData> =
        SignInMutationAdapter.obj(false)

    override fun id(): String =
        "32c62b71327988c80235430acec7708d6cd9112b057232ba8fa3e6626dee22d9"

    override fun document(): String =
        "mutation SignIn(\$appId: String!, \$instanceId: String!, \$authorId: String!, \$authType: AuthType!, \$authToken: String, \$password: String) { signin(instanceId: \$instanceId, appId: \$appId, authorId: \$authorId, authType: \$authType, authToken: \$authToken, password: \$password) { result { token } errors } }"

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "SignIn"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        val stringAdapter = StringAdapter
        writer.name("appId")
        // appId is always this fixed literal rather than a constructor value, and toString prints
        // the same literal.
        stringAdapter.toJson(writer, customScalarAdapters, "YOUR_APP_ID")
        writer.name("instanceId")
        stringAdapter.toJson(writer, customScalarAdapters, instanceId)
        writer.name("authorId")
        stringAdapter.toJson(writer, customScalarAdapters, authorId)
        writer.name("authType")
        // authType is written straight to the writer as its rawValue, without a scalar adapter.
        writer
            .value(
                authType.rawValue,
            )
        // Only a Present optional is written, and present() unwraps it for StringAdapter. For
        // example, Optional.present("t") adds authToken "t", while Absent adds no key at all; the
        // document allows this because authToken is nullable.
        if (authToken is OptionalInput<String>) {
            writer.name("authToken")
            StringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                authToken,
            )
        }
        if (password is OptionalInput<String>) {
            writer.name("password")
            StringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                password,
            )
        }
    }

    /**
     * The password always appears as ****, whatever its state.
     */
    override fun toString(): String {
        return "SignInMutation(appId=YOUR_APP_ID, instanceId=$instanceId, authorId=$authorId, authType=$authType, authToken=$authToken, password=****)"
    }
}
