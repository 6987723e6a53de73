/*
 * Builds the paged Messages query for an Apollo client. The constructor fixes the conversation and
 * offset, and serializeVariables turns them, plus a constant page size, into the request
 * variables. adapter() parses the reply into MessagesData, whose connection holds edges of
 * MessageNode values. The selection pulls every field of the Message fragment, including each
 * payload variant.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.MessagesDataAdapter

/**
 * entriesPerPage is not a constructor property, so equals, hashCode and copy cover only offset and
 * conversationId.
 */
data class MessagesQuery(val offset: Long, val conversationId: String) : Query<MessagesData> {

    /**
     * obj(false) wraps the data adapter as an object adapter that does not buffer the response
     * first.
     */
    override fun adapter(): ResponseAdapter<MessagesData> =
        MessagesDataAdapter.obj(false)

    /**
     * This identifier is a fixed constant; nothing here derives it from document().
     */
    override fun id(): String =
        "4897c611aa3031e7436810d7b38dfd80f06225369f175d074aa01e94fd9342dc"

    /**
     * GraphQL requires every non-null variable declared here to be supplied, and
     * serializeVariables writes all three. The Message fragment follows the operation in the same
     * string.
     */
    override fun document(): String =
        "query Messages(\$conversationId: String!, \$offset: Long!, \$entriesPerPage: Int!) { messages(conversationId: \$conversationId, offset: \$offset, entriesPerPage: \$entriesPerPage) { next edges { node { __typename ...Message } } } }  fragment Message on Message { __typename id time author { __typename appId userId metadata { instanceId appId userId firstName lastName profilePictureUrl } } payload { __typename ... on Text { value } ... on File { fileId url fileType: type dimensions { width height } } ... on Button { buttonId } ... on UrlButtonTemplate { message caption url } ... on CallButtonTemplate { message caption phoneNumber } ... on QuickButtonsTemplate { message buttons { caption buttonId } } ... on PersistentButtonsTemplate { message buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on ImageTemplate { url dimensions { width height } buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on CarouselTemplate { ratio elements { title subtitle imageUrl buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } } ... on TypingOn { placeholder } ... on LocationTemplate { message } ... on Location { latitude longitude } ... on VideoTemplate { url buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on AudioTemplate { url } ... on Announcement { text visibility } } status }"

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String {
        return "Messages"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        val stringAdapter = StringAdapter
        writer.name("conversationId")
        stringAdapter.toJson(writer, customScalarAdapters, conversationId)

        // For example, MessagesQuery(offset = 60, conversationId = "c1") writes conversationId
        // "c1", offset 60 as a JSON number, and entriesPerPage 30.
        val longAdapter = LongAdapter
        writer.name("offset")
        longAdapter.toJson(writer, customScalarAdapters, offset)

        // The page size is always the literal 30 rather than a field. toString repeats the same
        // literal, so the two places must change together.
        val intAdapter = IntAdapter
        writer.name("entriesPerPage")
        intAdapter.toJson(writer, customScalarAdapters, 30)
    }

    override fun toString(): String {
        return "MessagesQuery(conversationId=$conversationId, offset=$offset, entriesPerPage=${30})"
    }

}
