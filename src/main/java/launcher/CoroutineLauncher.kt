package launcher

import coroutines.launchSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Launches a job in a scope (with [context] added, if any); a failure goes to onError instead of the scope. */
object CoroutineLauncher {
    /** [defaults] is the compiled call's default-argument mask; every argument is given here. */
    fun launch(
        defaults: Int,
        context: CoroutineContext?,
        onError: suspend (Throwable) -> Unit,
        block: suspend () -> Unit,
        scope: CoroutineScope,
    ): Job = CoroutineScope(scope.coroutineContext + (context ?: EmptyCoroutineContext)).launchSafely(onError) { block() }
}
