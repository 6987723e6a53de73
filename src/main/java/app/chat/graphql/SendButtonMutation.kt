/*
 * Describes the SendButton GraphQL mutation, which sends a button id to a conversation and selects
 * the Message returned by sendButton. An Apollo client reads the name, id and document, calls
 * serializeVariables to write conversationId then buttonId, and parses the reply with the adapter
 * from adapter() into SendButtonData. Equality and hashing use both constructor values, so
 * instances built from the same pair are interchangeable as map or set keys.
 */
package app.chat.graphql

import app.graphql.adapter.SendButtonAdapter
import com.apollographql.apollo.api.Adapter as n_2
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation as r_2

class SendButtonMutation(
        val conversationId: String,
        val buttonId: String
): r_2<SendButtonData> {

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "SendButton"
    }

    // Operation id
    override fun id(): String {
        return "a5c19711a9d41cde727b7d7799e59a42d22b2299bcf8cb0f70050c22849a127f"
    }

    // GraphQL document
    override fun document(): String {
        // The reply goes through the Message fragment: id, time, author with its metadata, payload
        // and status. Payload and every button list request __typename so the parser can tell
        // which inline fragment's fields are present, and the File type field arrives under the
        // alias fileType. Each \$ is escaped so Kotlin leaves the variable names as literal text.
        return "mutation SendButton(\$conversationId: String!, \$buttonId: String!) { sendButton(conversationId: \$conversationId, buttonId: \$buttonId) { __typename ...Message } }  fragment Message on Message { __typename id time author { __typename appId userId metadata { instanceId appId userId firstName lastName profilePictureUrl } } payload { __typename ... on Text { value } ... on File { fileId url fileType: type dimensions { width height } } ... on Button { buttonId } ... on UrlButtonTemplate { message caption url } ... on CallButtonTemplate { message caption phoneNumber } ... on QuickButtonsTemplate { message buttons { caption buttonId } } ... on PersistentButtonsTemplate { message buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on ImageTemplate { url dimensions { width height } buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on CarouselTemplate { ratio elements { title subtitle imageUrl buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } } ... on TypingOn { placeholder } ... on LocationTemplate { message } ... on Location { latitude longitude } ... on VideoTemplate { url buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on AudioTemplate { url } ... on Announcement { text visibility } } status }"
    }

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)
        writer.name("buttonId")
        // Variables go out as conversationId then buttonId, each a plain JSON string; the keys
        // must equal the names declared in document().
        StringAdapter.toJson(writer, customScalarAdapters, buttonId)
    }

    // Adapter for the response data
    override fun adapter(): n_2<SendButtonData> = SendButtonAdapter.obj(false)
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        // Example: if conversationId hashes to 1 and buttonId to 2, the result is 31 * 1 + 2 = 33.
        result = 31 * result + buttonId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendButtonMutation) return false

        if (conversationId != other.conversationId) return false
        // Both fields must match; the same conversation with a different buttonId is a different
        // mutation.
        if (buttonId != other.buttonId) return false

        return true
    }

    override fun toString(): String {
        return "SendButtonMutation(conversationId=$conversationId, buttonId=$buttonId)"
    }
}
