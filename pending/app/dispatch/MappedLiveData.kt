package app.dispatch

import androidx.lifecycle.h0_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.m0
import androidx.lifecycle.n0_2
import androidx.lifecycle.o0_2
import app.analytics3.MapFunction

/**
 * Exposes [mapFunction] applied to the value of [currentSource], or [defaultValue] while there is no source.
 */
class MappedLiveData<X, Y>(val defaultValue: Y, val mapFunction: MapFunction<X, Y>) :
    m0<Y>() {

    /**
     * While this is null, reads return [defaultValue] and skip the map function.
     */
    var currentSource: n0_2<X>? = null

    // Detaches the previous source, then observes the new one through the base implementation.
    fun addSource(previousSource: h0_2<*>?, newSource: n0_2<X>) {
        // The old source is looked up and detached before the new one is attached, so values from
        // both sources never arrive together.
        if (previousSource != null) {
            val source = l.c(previousSource) as l0_2<*>?
            if (source != null) {
                source.d.i(source)
            }
        }
        // The new source goes through the base implementation because the public override always
        // throws.
        super.l(newSource, ObserverWrapper(0, LambdaDispatcher(0, this)))
    }

    /**
     * This blocks callers from adding sources without the mapping observer; [addSource] is the
     * only entry point.
     */
    override fun <S> l(
        source: h0_2<S>,
        onChanged: o0_2<in S>,
    ): Nothing = throw UnsupportedOperationException()

    override fun d(): Y {
        val cur = currentSource
        // Reads map the current source value each time instead of keeping a cached result.
        return if (cur == null) defaultValue
        else mapFunction.apply(cur.d())
    }
}
