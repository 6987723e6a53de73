/*
 * Turns a conversation id, plus at most one other value, into the chat's generated GraphQL
 * mutation objects. Each method only builds the operation and leaves sending it to the caller, so
 * nothing here touches the network or holds state.
 */
package requests

import app.chat.graphql.ActiveMutation
import app.chat.graphql.InactiveMutation
import app.chat.graphql.MetadataMutation
import app.chat.graphql.SendButtonMutation
import app.chat.graphql.SendFileMutation
import app.chat.graphql.SendReferralMutation
import app.chat.graphql.UpdateMessagePreviewMutation
import chat.model.UserMetadata
import com.apollographql.apollo.api.Optional

/** Builds the chat's GraphQL mutations from the values the SDK has at hand. */
class ApolloRequestFactory {
    /**
     * The second input is passed as Optional.Absent, so it is left out of the request's variables
     * rather than sent as null.
     */
    fun activeMutation(conversationId: String) = ActiveMutation(conversationId, Optional.Absent)

    fun inactiveMutation(conversationId: String) = InactiveMutation(conversationId)

    /** The user's name, locale and e-mail; the fields the metadata has not are left absent. */
    fun metadataMutation(conversationId: String, metadata: UserMetadata) = MetadataMutation(
        conversationId, Optional.Absent, Optional.Absent, Optional.presentIfNotNull(metadata.name),
        Optional.presentIfNotNull(metadata.locale), Optional.Absent, Optional.Absent,
        Optional.presentIfNotNull(metadata.email), Optional.Absent,
    )

    /**
     * This and the methods below pass their two strings positionally in the mutation's constructor
     * order, so swapping the arguments still compiles but sends the values in the wrong fields.
     */
    fun sendButtonMutation(conversationId: String, buttonId: String) = SendButtonMutation(conversationId, buttonId)

    fun sendFileMutation(conversationId: String, fileId: String) = SendFileMutation(conversationId, fileId)

    fun sendReferralMutation(conversationId: String, referralId: String) = SendReferralMutation(conversationId, referralId)

    fun updateMessagePreviewMutation(conversationId: String, text: String) = UpdateMessagePreviewMutation(conversationId, text)
}
