/*
 * Describes the SendReferral GraphQL mutation, which sends a referral id into a conversation and
 * selects the Message returned by sendReferral. An Apollo client reads the name, id and document,
 * calls serializeVariables to write conversationId then referralId, and parses the reply with the
 * adapter from adapter() into SendReferralData. Both constructor values take part in equality and
 * hashing, so two instances for the same conversation and referral compare equal.
 */
package app.chat.graphql

import app.graphql.adapter.SendReferralMutationAdapter
import com.apollographql.apollo.api.Adapter as n_2
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation as r_2

class SendReferralMutation(
        val conversationId: String,
        val referralId: String
): r_2<SendReferralData> {

    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "SendReferral"
    }

    // Operation id
    override fun id(): String {
        return "d7a9eed3b904e9e963d9bb116d3ad5c8b5fafa84e48d7c6faf34aefc195d1967"
    }

    // GraphQL document
    override fun document(): String {
        // The reply uses the Message fragment, selecting id, time, author metadata, a payload with
        // per-type inline fragments, and status. Requesting __typename on the payload and on each
        // button list lets the parser choose the matching branch; the File type field comes back
        // under the alias fileType. \$ is escaped so Kotlin does not treat the variables as string
        // templates.
        return "mutation SendReferral(\$conversationId: String!, \$referralId: String!) { sendReferral(conversationId: \$conversationId, referralId: \$referralId) { __typename ...Message } }  fragment Message on Message { __typename id time author { __typename appId userId metadata { instanceId appId userId firstName lastName profilePictureUrl } } payload { __typename ... on Text { value } ... on File { fileId url fileType: type dimensions { width height } } ... on Button { buttonId } ... on UrlButtonTemplate { message caption url } ... on CallButtonTemplate { message caption phoneNumber } ... on QuickButtonsTemplate { message buttons { caption buttonId } } ... on PersistentButtonsTemplate { message buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on ImageTemplate { url dimensions { width height } buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on CarouselTemplate { ratio elements { title subtitle imageUrl buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } } ... on TypingOn { placeholder } ... on LocationTemplate { message } ... on Location { latitude longitude } ... on VideoTemplate { url buttons { __typename ... on ActionButtonDefault { caption buttonId } ... on ActionButtonUrl { caption url } ... on ActionButtonCall { caption phoneNumber } } } ... on AudioTemplate { url } ... on Announcement { text visibility } } status }"
    }

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)
        writer.name("referralId")
        // Names written here must equal the document's $conversationId and $referralId; both
        // values are written as JSON strings.
        StringAdapter.toJson(writer, customScalarAdapters, referralId)
    }

    // Adapter for the response data
    override fun adapter(): n_2<SendReferralData> = SendReferralMutationAdapter.obj(false)
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        // Example: if conversationId hashes to 2 and referralId to 3, the result is 31 * 2 + 3 =
        // 65.
        result = 31 * result + referralId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendReferralMutation) return false

        if (conversationId != other.conversationId) return false
        // A differing referralId alone makes two instances unequal.
        if (referralId != other.referralId) return false

        return true
    }

    override fun toString(): String {
        return "SendReferralMutation(conversationId=$conversationId, referralId=$referralId)"
    }
}
