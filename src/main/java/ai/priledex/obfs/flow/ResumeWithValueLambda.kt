package ai.priledex.obfs.flow

import kotlinx.coroutines.CancellableContinuation as j_2
import kotlin.coroutines.resume

/**
 * Resumes normally with the captured value, which may be null.
 */
class ResumeWithValueLambda(private val value: Any?) : (j_2<Any?>) -> Unit {
    override fun invoke(ifActive: j_2<Any?>) {
        ifActive.resume(value)
    }
}
