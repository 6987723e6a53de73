/*
 * Resumes the supplied CancellableContinuation with cause, so the suspended caller gets cause
 * thrown at its suspension point.
 */
package ai.priledex.obfs.flow

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ResumeWithExceptionLambda(private val cause: Throwable) : (CancellableContinuation<Any?>) -> Unit {
    override fun invoke(ifActive: CancellableContinuation<Any?>) {
        ifActive.resumeWithException(cause)
    }
}
