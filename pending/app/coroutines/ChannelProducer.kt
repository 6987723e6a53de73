/*
 * A coroutine that doubles as a channel: sending, receiving, iterating, selecting and closing are
 * forwarded to the wrapped channel. The coroutine's own lifecycle is also pushed onto that
 * channel. Cancellation hands the channel a CancellationException before cancelling the coroutine,
 * completion passes it a null cause, and a failure passes it the cause.
 */
package app.coroutines

import common.SelectClause
import continuations.Continuation
import coroutines.CoroutineBase
import coroutines.CoroutineExceptions
import kotlinx.coroutines.JobCancellationException
import kotlinx.coroutines.channels.a_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import java.util.concurrent.CancellationException

class ChannelProducer(
    context: CoroutineContext,
    @JvmField val channel: a_2
) : CoroutineBase(context, true, true), ProducerScope, DuplexChannel {
    override fun cancel(cause: CancellationException?) {
        // Repeated calls after the first cancellation do nothing, and a null cause is replaced by
        // a JobCancellationException that names this coroutine.
        if (isCancelled) return
        cancelInternal(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
    }

    override fun onReceive(): SelectClause = channel.b()

    override fun tryReceive(): Any? = channel.c()

    override fun send(element: Any?, continuation: Continuation): Any? = channel.e(element, continuation)

    override fun receive(continuation: Continuation): Any? = channel.i(continuation)

    override fun iterator(): ChannelIterator = ChannelIterator(channel)

    override fun close(cause: Throwable?): Boolean = channel.q(cause, false)

    override fun invokeOnClose(handler: (Throwable?) -> Unit) {
        channel.k(handler)
    }

    override fun receiveCatching(continuation: Continuation): Any? =
        a_2.I(channel, continuation as ContinuationImpl)

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // The cause reaches the context's exception handler only when channel.q returns false and
        // no other party has handled the failure.
        if (!channel.q(cause, false) && !handled) {
            CoroutineExceptions.handleCoroutineException(cause, context)
        }
    }

    override fun trySend(element: Any?): Any? = channel.p(element)

    override fun onCompleted(value: Any?) {
        channel.j(null)
    }

    override fun cancelInternal(cause: Throwable) {
        // A cause that is not already a CancellationException is wrapped as the cause of a
        // JobCancellationException, so the channel and the coroutine always get a
        // CancellationException.
        val exception = cause as? CancellationException ?: JobCancellationException(cancellationExceptionMessage(), cause, this)
        // Cancelling the channel as well as the coroutine itself.
        channel.q(exception, true)
        cancelCoroutine(exception)
    }
}
