/*
 * Turns a stream of values into a stream built from each value and the one before it. The previous
 * value lives in the shared `valueRef`, and `Sentinel.EMPTY` there means nothing has been seen
 * yet. In that case the first emission is only stored and nothing is forwarded to `delegate`.
 * `mode` picks how the two values are combined.
 */
package app.chat

import connection.ConnectionState
import flowcore.FlowCollector
import flowutil.Sentinel
import kotlin.jvm.internal.Ref

class ResultCollector<T>(
    val valueRef: Ref.ObjectRef<Any?>,
    val delegate: FlowCollector<T>,
    val mode: Int
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        when (mode) {
            0 -> {
                val oldValue = valueRef.element
                if (oldValue !== Sentinel.EMPTY) {
                    delegate.emit((oldValue as ConnectionState to value as ConnectionState) as T)
                }
                valueRef.element = value
            }

            1 -> {
                val oldValue = valueRef.element
                if (oldValue !== Sentinel.EMPTY) {
                    // Emits true only for a step from 1 to 0; for example, 1 then 0 gives true,
                    // while 0 then 0 or 1 then 1 gives false.
                    val new = (value as Number).toInt() == 0
                    val old = (oldValue as Number).toInt() == 1
                    delegate.emit((old && new) as T)
                }
                valueRef.element = value
            }

            else -> {
                val oldValue = valueRef.element
                if (oldValue !== Sentinel.EMPTY) {
                    value as Boolean
                    delegate.emit((oldValue as Boolean to value) as T)
                }
                valueRef.element = value
            }
        }
    }
}
