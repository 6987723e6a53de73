package ai.priledex.obfs.flow

import kotlinx.coroutines.CancellableContinuation as j_2
import kotlin.coroutines.resumeWithException

/**
 * Resumes the continuation by throwing the captured cause inside it.
 */
class ResumeWithExceptionLambda(private val cause: Throwable) : (j_2<Any?>) -> Unit {
    override fun invoke(ifActive: j_2<Any?>) {
        ifActive.resumeWithException(cause)
    }
}
