/*
 * Assembles a ChatSession from twenty-two services read off the owning DependencyContainer. The
 * factory holds no state beyond that owner and builds a new session on each call.
 */
package ai.priledex.obfs.providers

import app.chat.ChatSession
import app.di.DependencyContainer

internal class ChatComponentFactory(val owner: DependencyContainer) : Function0<ChatSession> {
    /**
     * Arguments are positional, so their order must match ChatSession's constructor exactly.
     * subscriptionManagerRef and subscriptionManagerHolder are both passed, as separate
     * parameters.
     */
    override fun invoke(): ChatSession = ChatSession(
        owner.messageCache,
        owner.messageSaver,
        owner.subscriptionManagerRef,
        owner.chatDependencies,
        owner.fileUploader,
        owner.messageSender,
        owner.fileHelperCarrier,
        owner.localeProvider,
        owner.attachmentFileCache,
        owner.videoFileCache,
        owner.imageFileCache,
        owner.documentFileCache,
        owner.conversationLoader,
        owner.conversationUpdater,
        owner.chatPreferences,
        owner.webSocketConnectionStatusHolder,
        owner.internetConnectionStatusHolder,
        owner.dispatchersProvider,
        owner.chatLogger,
        owner.chatEventSender,
        owner.sessionManager,
        owner.subscriptionManagerHolder,
    )
}
