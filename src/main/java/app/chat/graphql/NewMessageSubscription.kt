/*
 * Describes the NewMessage subscription for one conversation. The conversation id is its only
 * variable, and each event the server pushes is parsed through NewMessageDataAdapter into
 * NewMessageData. The document inlines the Message fragment, so every event carries id, time,
 * author with metadata, a typed payload and status.
 */
package app.chat.graphql

import app.graphql.adapter.NewMessageDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Subscription as u_2

data class NewMessageSubscription(val conversationId: String) : u_2<NewMessageData> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)
    }

    override fun adapter(): Adapter<NewMessageData> = NewMessageDataAdapter.obj(false)

    override fun id(): String = "790745fbab65cbf3c76debe7acbab39e8472d8b314b2ce7038daa838059aad54"

    /**
     * The payload is resolved by __typename: each "... on" branch lists the fields that variant
     * carries, and button lists inside templates are typed by __typename in the same way. The File
     * branch aliases type as fileType, so the response key is fileType. The response keys the
     * adapter reads come from this selection, so a change here changes what arrives for parsing.
     */
    override fun document(): String = "subscription NewMessage(\$conversationId: String!) { newMessage(conversationId: \$conversationId) { __typename ...Message } }  fragment Message on Message { __typename id time author { __typename appId userId metadata { instanceId appId userId firstName lastName profilePictureUrl } } payload { __typename ... on Text { value } ... on File { fileId url fileType: type dimensions { width height } } ... on Button { buttonId } ... on UrlButtonTemplate { message caption url } ... on CallButtonTemplate { message caption phoneNumber } ... on QuickButtonsTemplate { message buttons { caption buttonId } } ... on PersistentButtonsTemplate { message buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on ImageTemplate { url dimensions { width height } buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on CarouselTemplate { ratio elements { title subtitle imageUrl buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } } ... on TypingOn { placeholder } ... on LocationTemplate { message } ... on Location { latitude longitude } ... on VideoTemplate { url buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on AudioTemplate { url } ... on Announcement { text visibility } } status }"

    /**
     * The root field is named data and typed as Subscription, and it is built with no selections.
     */
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Subscription").build()).build()

    override fun name(): String = "NewMessage"

    override fun toString(): String = "NewMessageSubscription(conversationId=$conversationId)"
}
