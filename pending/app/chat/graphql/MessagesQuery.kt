package app.chat.graphql

import adapter.ResponseAdapter
import api.Adapters
import api.CustomScalarAdapters
import api.Query
import app.json.JsonWriter
import app.graphql.adapter.MessagesDataAdapter

/**
 * The offset is the paging position. The page size is fixed at 30 and cannot be passed in.
 */
data class MessagesQuery(val offset: Long, val conversationId: String) : Query {

    override val adapter: ResponseAdapter<*>
        get() = Adapters.responseAdapter(MessagesDataAdapter, false)

    override val operationId: String
        get() = "4897c611aa3031e7436810d7b38dfd80f06225369f175d074aa01e94fd9342dc"

    /**
     * The Message fragment must stay identical to the one in SendTextMutation.
     */
    override val document: String
        get() = "query Messages(\$conversationId: String!, \$offset: Long!, \$entriesPerPage: Int!) { messages(conversationId: \$conversationId, offset: \$offset, entriesPerPage: \$entriesPerPage) { next edges { node { __typename ...Message } } } }  fragment Message on Message { __typename id time author { __typename appId userId metadata { instanceId appId userId firstName lastName profilePictureUrl } } payload { __typename ... on Text { value } ... on File { fileId url fileType: type dimensions { width height } } ... on Button { buttonId } ... on UrlButtonTemplate { message caption url } ... on CallButtonTemplate { message caption phoneNumber } ... on QuickButtonsTemplate { message buttons { caption buttonId } } ... on PersistentButtonsTemplate { message buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on ImageTemplate { url dimensions { width height } buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on CarouselTemplate { ratio elements { title subtitle imageUrl buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } } ... on TypingOn { placeholder } ... on LocationTemplate { message } ... on Location { latitude longitude } ... on VideoTemplate { url buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on AudioTemplate { url } ... on Announcement { text visibility } } status }"

    override fun name(): String {
        return "Messages"
    }

    override fun writeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        val stringAdapter = Adapters.stringAdapter
        writer.name("conversationId")
        stringAdapter.write(writer, customScalarAdapters, conversationId)

        // Offset is declared as Long! in the document, so it goes through the long adapter and not
        // the int adapter.
        val longAdapter = Adapters.longAdapter
        writer.name("offset")
        longAdapter.write(writer, customScalarAdapters, offset)

        val intAdapter = Adapters.intAdapter
        writer.name("entriesPerPage")
        // Any change to this page size must also be made in toString, which prints 30 on its own.
        intAdapter.write(writer, customScalarAdapters, 30)
    }

    override fun toString(): String {
        return "MessagesQuery(conversationId=$conversationId, offset=$offset, entriesPerPage=${30})"
    }

}
