/*
 * Resumes the supplied CancellableContinuation normally with the stored value, which may be null.
 */
package ai.priledex.obfs.flow

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResumeWithValueLambda(private val value: Any?) : (CancellableContinuation<Any?>) -> Unit {
    override fun invoke(ifActive: CancellableContinuation<Any?>) {
        ifActive.resume(value)
    }
}
