/*
 * Parses and writes the JSON data of the chat's sign-in mutation through three nested adapters:
 * the data's signin object, its payload of an optional result and an optional error list, and the
 * result's token. Only signin and token are required, and either one absent makes missingField
 * fail, while a payload with no result or no errors yields nulls. Unlike the send-text adapter, no
 * fragment is read, so the objects are parsed unbuffered in a single pass.
 */
package responses

import app.chat.graphql.SigninData
import app.chat.graphql.SigninPayload
import app.chat.graphql.SigninResult
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Reads the data of the SignIn mutation: `signin { result { token } errors }`. */
object SignInMutationAdapter : Adapter<SigninData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SigninData {
        var signin: SigninPayload? = null
        while (true) {
            when (reader.selectName(listOf("signin"))) {
                0 -> signin = Payload.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SigninData(signin = signin ?: missingField(reader, "signin"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SigninData) {
        writer.name("signin")
        Payload.obj().toJson(writer, customScalarAdapters, value.signin)
    }

    private object Payload : Adapter<SigninPayload> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SigninPayload {
            var result: SigninResult? = null
            var errors: List<Any?>? = null
            while (true) {
                when (reader.selectName(listOf("result", "errors"))) {
                    0 -> result = Result.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The errors are kept as a list of untyped JSON values, each of which may be
                    // null, so their shape is left to whoever reads the payload.
                    1 -> errors = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // There is no missingField here: a response carrying only errors gives a payload whose
            // result is null, and one carrying neither gives both as null.
            return SigninPayload(result = result, errors = errors)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SigninPayload) {
            writer.name("result")
            Result.obj().nullable().toJson(writer, customScalarAdapters, value.result)
            writer.name("errors")
            // Both keys are always written, with null standing for an absent value, so the written
            // payload has the same two fields whatever it holds.
            NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.errors)
        }
    }

    private object Result : Adapter<SigninResult> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SigninResult {
            var token: String? = null
            while (true) {
                when (reader.selectName(listOf("token"))) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A result object is only valid with its token; without one the whole parse fails
            // rather than yielding an empty token.
            return SigninResult(token = token ?: missingField(reader, "token"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SigninResult) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }
}
