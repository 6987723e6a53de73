/*
 * Builds the SendText mutation for an Apollo client. It carries a conversation id and a message
 * text as variables, and SendTextMutationAdapter parses the reply into SendTextData. The reply
 * selects the sent message through the Message fragment, written out in full here just as in the
 * Messages query.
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
import responses.SendTextMutationAdapter

/**
 * Both properties are non-null Strings and are sent as they are. An empty text is passed through
 * to the server unchanged.
 */
data class SendTextMutation(val conversationId: String, val text: String) : GraphqlMutation<SendTextData> {
    override fun adapter(): ResponseAdapter<SendTextData> =
        SendTextMutationAdapter.obj(false)

    override fun id(): String =
        "49bc83587d5574b9bad81651d00adbf0183e88663faa527e7a953f6549666bd2"

    /**
     * sendText returns a single Message object rather than a connection, so the fragment is spread
     * directly under it.
     */
    override fun document(): String =
        "mutation SendText(\$conversationId: String!, \$text: String!) { sendText(conversationId: \$conversationId, text: \$text) { __typename ...Message } }  fragment Message on Message { __typename id time author { __typename appId userId metadata { instanceId appId userId firstName lastName profilePictureUrl } } payload { __typename ... on Text { value } ... on File { fileId url fileType: type dimensions { width height } } ... on Button { buttonId } ... on UrlButtonTemplate { message caption url } ... on CallButtonTemplate { message caption phoneNumber } ... on QuickButtonsTemplate { message buttons { caption buttonId } } ... on PersistentButtonsTemplate { message buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on ImageTemplate { url dimensions { width height } buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on CarouselTemplate { ratio elements { title subtitle imageUrl buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } } ... on TypingOn { placeholder } ... on LocationTemplate { message } ... on Location { latitude longitude } ... on VideoTemplate { url buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on AudioTemplate { url } ... on Announcement { text visibility } } status }"

    /**
     * The root field is built with no child selections and names only the Mutation type.
     */
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "SendText"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // One StringAdapter serves both variables, giving {conversationId, text}. The text is
        // written as an escaped JSON string, so quotes or newlines in a message need no handling
        // here.
        val stringAdapter = StringAdapter
        writer.name("conversationId")
        stringAdapter.toJson(writer, customScalarAdapters, conversationId)
        writer.name("text")
        stringAdapter.toJson(writer, customScalarAdapters, text)
    }
}
