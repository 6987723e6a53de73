package app.injection2

import app.chat.graphql.SendTextData
import app.chat.graphql.SendTextMutation
import app.chat.network.ChatEventSender
import app.chat.network.FileUploadRequestBuilder
import app.di.DispatchersProvider
import app.message.mapper.MessageMapper
import app.network.apollo.AuthenticatedApolloProvider
import app.util.executeMutation
import chat.model.TextMessage
import request.ApolloRequestFactory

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
     * The reply is cast to SendTextData and the mapped message to TextMessage; a null or different
     * message type throws instead of returning.
     */
    suspend fun sendTextMessage(conversationId: String, text: String, userId: String): TextMessage = executeMutation(
        authenticatedApolloClientProvider.getApolloClient(),
        SendTextMutation(conversationId, text)
    ).let { it as SendTextData }.sendText.message.let { apolloObjectsMapper.mapMessage(it, userId) } as TextMessage

}
