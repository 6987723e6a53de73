/*
 * Describes the sendFile GraphQL mutation, which sends a file referenced by fileId into a
 * conversation and selects the Message the server returns. An Apollo client reads the name, id and
 * document, writes both variables through serializeVariables, and turns the reply into
 * SendFileData with the adapter from adapter(). Equality and hashing cover conversationId and
 * fileId, matching the generated pattern of the other mutations here.
 */
package app.chat.graphql

import app.graphql.adapter.SendFileAdapter
import com.apollographql.apollo.api.Adapter as n_2
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation as r_2

class SendFileMutation(
        val conversationId: String,
        val fileId: String
): r_2<SendFileData> {

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "sendFile"
    }

    // Operation id
    override fun id(): String {
        return "3fb9f583184fdf4c87591c8941606c4c6819672d9df8258977b2f137e2313874"
    }

    // GraphQL document
    override fun document(): String {
        // The selection set is the shared Message fragment. Inline fragments on payload pick
        // per-type fields such as url and dimensions for File or buttons for the templates, and
        // __typename on payload and buttons tells the parser which branch applies. The File type
        // field is aliased to fileType.
        return "mutation sendFile(\$conversationId: String!, \$fileId: String!) { sendFile(conversationId: \$conversationId, fileId: \$fileId) { __typename ...Message } }  fragment Message on Message { __typename id time author { __typename appId userId metadata { instanceId appId userId firstName lastName profilePictureUrl } } payload { __typename ... on Text { value } ... on File { fileId url fileType: type dimensions { width height } } ... on Button { buttonId } ... on UrlButtonTemplate { message caption url } ... on CallButtonTemplate { message caption phoneNumber } ... on QuickButtonsTemplate { message buttons { caption buttonId } } ... on PersistentButtonsTemplate { message buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on ImageTemplate { url dimensions { width height } buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on CarouselTemplate { ratio elements { title subtitle imageUrl buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } } ... on TypingOn { placeholder } ... on LocationTemplate { message } ... on Location { latitude longitude } ... on VideoTemplate { url buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on AudioTemplate { url } ... on Announcement { text visibility } } status }"
    }

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)
        writer.name("fileId")
        // The keys conversationId and fileId must equal the $-variables in document(); each value
        // is written as a JSON string.
        StringAdapter.toJson(writer, customScalarAdapters, fileId)
    }

    // Adapter for the response data
    override fun adapter(): n_2<SendFileData> = SendFileAdapter.obj(false)
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        // Example: with conversationId hashing to 5 and fileId to 7, the result is 31 * 5 + 7 =
        // 162.
        result = 31 * result + fileId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendFileMutation) return false

        if (conversationId != other.conversationId) return false
        // Both ids must be equal for two instances to count as the same operation.
        if (fileId != other.fileId) return false

        return true
    }

    override fun toString(): String {
        return "SendFileMutation(conversationId=$conversationId, fileId=$fileId)"
    }
}
