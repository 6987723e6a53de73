package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.injection2.MessageRepository

/**
 * Builds a new MessageRepository on every invoke from six dependencies pulled from the container.
 */
internal class ContextProvider(private val component: DependencyContainer) : Function0<Any> {
    override fun invoke(): Any {
        val authenticatedApolloProvider = component.authenticatedApolloProvider
        val apolloRequestFactory = component.apolloRequestFactory
        val messageMapper = component.messageMapper
        val fileUploadRequestBuilder = component.fileUploadRequestBuilder
        val dispatchers = component.dispatchersProvider
        val chatEventSender = component.chatEventSender
        // The argument order differs from the order the values are read: fileUploadRequestBuilder
        // comes third, ahead of messageMapper, so each position must match the constructor's
        // parameter order.
        return MessageRepository(
            authenticatedApolloProvider,
            apolloRequestFactory,
            fileUploadRequestBuilder,
            messageMapper,
            dispatchers,
            chatEventSender,
        )
    }
}
