/*
 * Supplies a coroutine context element whose scale factor is fixed at 1. Lookup, combination and
 * key removal all defer to the interface's default implementations.
 */
package app.core3

import kotlin.coroutines.CoroutineContext

import modifier.ScaleFactorElement

/**
 * Coroutine context element whose scale factor is always 1.
 */
class ScaleContextElement : ScaleFactorElement {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override val scaleFactor: Float
        get() = 1.0f

    /**
     * The element visits only itself, so folding calls `operation` exactly once, with `initial`
     * and this element.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)
}
