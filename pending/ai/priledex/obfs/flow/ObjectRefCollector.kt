/*
 * Hands collector.c a ResultCollector built from a fresh Ref.ObjectRef preset to NoValue, the
 * incoming f_2 and the constant 1.
 */
package ai.priledex.obfs.flow

import app.chat.ResultCollector
import kotlin.jvm.internal.Ref
import la0.f_2
import ma0.k_2
import marker.NoValue

class ObjectRefCollector(
    private val collector: k_2
) : suspend (f_2<Any?>) -> Unit {
    override suspend fun invoke(flow: f_2<Any?>) {
        val ref = Ref.ObjectRef<Any?>()
        ref.element = NoValue
        collector.c(ResultCollector(ref, flow, 1))
    }
}
