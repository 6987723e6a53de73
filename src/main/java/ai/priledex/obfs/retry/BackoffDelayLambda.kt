package ai.priledex.obfs.retry

import kotlinx.coroutines.delay

internal object BackoffDelayLambda {
    // Waits (attempt + 1) seconds, at most 30, and always asks for another retry.
    suspend operator fun invoke(e: Throwable, attempt: Long): Boolean {
        // Attempt 0 waits 1 second, attempt 4 waits 5; from attempt 29 on the wait stays at 30
        // seconds.
        val seconds = (attempt + 1).coerceAtMost(30)
        delay(seconds * 1000)
        return true
    }
}
