/*
 * Wraps one callback as both a lifecycle Observer and an i_2, forwarding each observed value to it
 * and discarding the result. Constructors differ only in the callback type they accept and the
 * kind number they record. The Byte, Char and Int markers serve only to pick an overload. Equality
 * and hashing go through b(), so observers match whenever their wrapped functions are equal.
 */
package app.ui.splash

import androidx.lifecycle.Observer
import callbacks.StateCallback
import events.EventHandler
import j70.i_2
import listeners.ValueListener
import transforms.BatchErrorTransform
import u60.f_2

@Suppress("UNCHECKED_CAST")
class FunctionObserver : Observer<Any?>, i_2 {

    // Tells which constructor built this observer.
    @JvmField
    val kind: Int

    @JvmField
    val function: Function1<Any?, Any?>

    constructor(function: StateCallback) {
        kind = 0
        // The unchecked cast accepts any Function1, but construction fails if the callback is not
        // a Function1 at all.
        this.function = function as Function1<Any?, Any?>
    }

    constructor(function: BatchErrorTransform) {
        kind = 1
        this.function = function as Function1<Any?, Any?>
    }

    constructor(function: BatchErrorTransform, marker: Byte) {
        kind = 2
        this.function = function as Function1<Any?, Any?>
    }

    constructor(function: BatchErrorTransform, marker: Char) {
        kind = 3
        this.function = function as Function1<Any?, Any?>
    }

    constructor(function: BatchErrorTransform, marker: Int) {
        // Kind numbers do not follow constructor order: this Int overload records 5, and the
        // EventHandler constructor records 4.
        kind = 5
        this.function = function as Function1<Any?, Any?>
    }

    constructor(function: EventHandler) {
        kind = 4
        this.function = function as Function1<Any?, Any?>
    }

    constructor(function: ValueListener) {
        kind = 6
        this.function = function as Function1<Any?, Any?>
    }

    constructor(function: ValueListener, marker: Byte) {
        kind = 7
        this.function = function as Function1<Any?, Any?>
    }

    constructor(function: ValueListener, marker: Char) {
        kind = 8
        this.function = function as Function1<Any?, Any?>
    }

    /**
     * Throws if the wrapped function is not an f_2, and then equals and hashCode throw too.
     */
    override fun b(): f_2<*> = function as f_2<*>

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is i_2) {
            return false
        }

        return b() == other.b()
    }

    override fun hashCode(): Int = b().hashCode()
}
