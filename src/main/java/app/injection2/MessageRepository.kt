package app.injection2

import ai.priledex.conversation.ConversationDeleteLambda
import ai.priledex.conversation.ConversationMarkLambda
import ai.priledex.conversation.SendButtonClick
import ai.priledex.conversation.SendReferral
import ai.priledex.conversation.UpdateMetadata
import ai.priledex.conversation.UploadFile
import ai.priledex.obfs.model.MimeType
import app.chat.graphql.SendTextMutation
import app.chat.network.ChatEventSender
import app.chat.network.FileUploadRequestBuilder
import dispatchers.DispatchersProvider
import app.message.mapper.MessageMapper
import app.network.apollo.AuthenticatedApolloProvider
import network.executeMutation
import chat.model.TextMessage
import chat.model.UserMetadata
import java.io.File
import kotlinx.coroutines.withContext
import requests.ApolloRequestFactory

/**
 * Sends chat messages through the authenticated GraphQL client and maps replies to model messages.
 */
class MessageRepository(
    val authenticatedApolloClientProvider: AuthenticatedApolloProvider,
    val apolloRequestFactory: ApolloRequestFactory,
    val fileRestService: FileUploadRequestBuilder,
    val apolloObjectsMapper: MessageMapper,
    val dispatchersProvider: DispatchersProvider,
    val logsRestService: ChatEventSender,
){

    /**
     * The mapped message is cast to TextMessage; a null or different message type throws instead
     * of returning.
     */
    internal suspend fun sendTextMessage(conversationId: String, text: String, userId: String): TextMessage = executeMutation(
        authenticatedApolloClientProvider.getApolloClient(),
        SendTextMutation(conversationId, text)
    ).sendText.message.let { apolloObjectsMapper.mapMessage(it, userId) } as TextMessage

    /** Marks the conversation read up to createdAt. */
    suspend fun markConversation(conversationId: String, createdAt: Long) =
        withContext(dispatchersProvider.io) { ConversationMarkLambda(this@MessageRepository, conversationId, createdAt)() }

    /** Marks the conversation delivered up to createdAt. */
    suspend fun updateConversation(conversationId: String, createdAt: Long) =
        withContext(dispatchersProvider.io) { ConversationDeleteLambda(this@MessageRepository, conversationId, createdAt)() }

    /** Sends the click of a template's button; the answer is the button message. */
    suspend fun send(conversationId: String, buttonId: String, userId: String) =
        withContext(dispatchersProvider.io) { SendButtonClick(this@MessageRepository, conversationId, buttonId, userId)() }

    /** Uploads the attachment to the chat server and sends it as a file message. */
    internal suspend fun upload(conversationId: String, instanceId: String, file: File, type: MimeType, fileName: String, userId: String) =
        withContext(dispatchersProvider.io) { UploadFile(this@MessageRepository, conversationId, instanceId, file, type, fileName, userId)() }

    suspend fun sendReferral(conversationId: String, referralId: String) =
        withContext(dispatchersProvider.io) { SendReferral(this@MessageRepository, conversationId, referralId)() }

    /** Sets the chat user's metadata (name, locale, e-mail) on the conversation. */
    suspend fun updateMetadata(conversationId: String, metadata: UserMetadata) =
        withContext(dispatchersProvider.io) { UpdateMetadata(this@MessageRepository, conversationId, metadata)() }

}
