package collectors

import kotlin.coroutines.Continuation

/** A compiled flow collector whose `emit` its suspended continuations enter again (declared nowhere; written from `FilteredEmitContinuation`'s and `MappedEmitContinuation`'s calls). */
interface InlinedFlowCollector {
    fun emit(value: Any?, continuation: Continuation<Any?>): Any?
}
