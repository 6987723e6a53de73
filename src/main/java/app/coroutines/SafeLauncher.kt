package app.coroutines

import coroutines.launchSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Collects a flow in a scope, handing each value to onEach; a failure goes to onError instead of the scope. */
object SafeLauncher {
    /** [defaults] is the compiled call's default-argument mask; every argument is given here. */
    fun <T> launch(
        defaults: Int,
        flow: () -> Flow<T>,
        onError: suspend (Throwable) -> Unit,
        onEach: suspend (T) -> Unit,
        scope: CoroutineScope,
    ): Job = scope.launchSafely(onError) { flow().collect { onEach(it) } }
}
