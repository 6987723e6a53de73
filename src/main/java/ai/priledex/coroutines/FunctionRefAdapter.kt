/*
 * Lets a bound function reference stand where a one-argument function of a continuation is
 * expected, returning the receiver's result directly without suspending.
 */
package ai.priledex.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Calls the referenced no-argument function; the continuation argument is ignored.
 */
class FunctionRefAdapter(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Continuation<Unit>, Any?> {
    override fun invoke(p1: Continuation<Unit>): Any? {
        // The bound receiver must be a Function0, or the cast throws ClassCastException.
        return (receiver as Function0<*>).invoke()
    }
}
