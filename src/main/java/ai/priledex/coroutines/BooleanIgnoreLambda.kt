/*
 * Singleton one-argument function that accepts a Boolean and does nothing with it.
 */
package ai.priledex.coroutines

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object BooleanIgnoreLambda : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
