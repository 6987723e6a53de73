package app.chat.graphql

import adapter.ResponseAdapter
import api.Adapters
import api.CustomScalarAdapters
import api.GraphqlMutation
import app.json.JsonWriter
import responses.SendTextMutationAdapter

/**
 * Posts one text message and gets it back as a full Message fragment, so the caller can show it
 * without refetching.
 */
data class SendTextMutation(val conversationId: String, val text: String) : GraphqlMutation {
    override val adapter: ResponseAdapter<*>
        get() = Adapters.responseAdapter(SendTextMutationAdapter, false)

    override val operationId: String
        get() = "49bc83587d5574b9bad81651d00adbf0183e88663faa527e7a953f6549666bd2"

    /**
     * The Message fragment here must stay identical to the one in MessagesQuery, since both
     * replies feed the same message parsing.
     */
    override val document: String
        get() = "mutation SendText(\$conversationId: String!, \$text: String!) { sendText(conversationId: \$conversationId, text: \$text) { __typename ...Message } }  fragment Message on Message { __typename id time author { __typename appId userId metadata { instanceId appId userId firstName lastName profilePictureUrl } } payload { __typename ... on Text { value } ... on File { fileId url fileType: type dimensions { width height } } ... on Button { buttonId } ... on UrlButtonTemplate { message caption url } ... on CallButtonTemplate { message caption phoneNumber } ... on QuickButtonsTemplate { message buttons { caption buttonId } } ... on PersistentButtonsTemplate { message buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on ImageTemplate { url dimensions { width height } buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on CarouselTemplate { ratio elements { title subtitle imageUrl buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } } ... on TypingOn { placeholder } ... on LocationTemplate { message } ... on Location { latitude longitude } ... on VideoTemplate { url buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on AudioTemplate { url } ... on Announcement { text visibility } } status }"

    override fun name(): String {
        return "SendText"
    }

    override fun writeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        val stringAdapter = Adapters.stringAdapter
        // The order is conversationId and then text; both are required non-null strings in the
        // document.
        writer.name("conversationId")
        stringAdapter.write(writer, customScalarAdapters, conversationId)
        writer.name("text")
        stringAdapter.write(writer, customScalarAdapters, text)
    }
}
