package ai.priledex.chat.controller

import ai.priledex.PriledexSdk
import ai.priledex.PriledexUrlActionSource
import ai.priledex.obfs.model.ClickSource
import kotlinx.coroutines.CancellationException
import app.chat2.WebBrowser as OpenUrlEvent
import app.chat2.PriledexChatController
import link.UrlData as DataPayload

/**
 * Handles a clicked url: a registered SDK listener takes it instead of the chat, otherwise it is
 * sent on as an open-url event.
 */
internal class UrlActionHandler(private val viewModel: PriledexChatController) : suspend (DataPayload) -> Unit {
    override suspend fun invoke(event: DataPayload) {
        // Cancellation is passed on, so the collecting coroutine stops; any other throwable from
        // the listener or the emit is swallowed, so a failed click does not end the collection.
        try {
            PriledexSdk.sdkListener?.let { callback ->
                // The source is mapped, but the listener only receives the url.
                val source = when (event.source) {
                    ClickSource.CarouselTemplate -> PriledexUrlActionSource.CarouselTemplate
                    ClickSource.ImageTemplate -> PriledexUrlActionSource.ImageTemplate
                    ClickSource.VideoTemplate -> PriledexUrlActionSource.VideoTemplate
                    ClickSource.PersistentButtonsTemplate -> PriledexUrlActionSource.PersistentButtonsTemplate
                    ClickSource.UrlButtonTemplate -> PriledexUrlActionSource.UrlButtonTemplate
                    ClickSource.InlineText -> PriledexUrlActionSource.InlineText
                }
                // Returning here means the chat never opens the url itself while a listener is
                // set.
                callback.callback(event.url)
                return
            }
            viewModel.events.send(OpenUrlEvent(event.url))
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
        }
    }
}
