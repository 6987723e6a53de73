package link

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The links tapped in messages, for whoever opens them (one stream for the whole chat). */
class MessageUrlClickStore : UrlClickStore {
    override fun post(urlData: UrlData) {
        clicks.tryEmit(urlData)
    }

    companion object {
        private val clicks = MutableSharedFlow<UrlData>(extraBufferCapacity = 16)
        val urlClicks: SharedFlow<UrlData> get() = clicks
    }
}
