package scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

/** A coroutine scope on one dispatcher whose jobs fail alone; clear cancels the running ones and keeps the scope usable. */
class AnalyticsTracker(dispatcher: CoroutineDispatcher) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher

    fun clear() = coroutineContext.cancelChildren()
}
