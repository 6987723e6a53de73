/*
 * Sends a map of events through the provider's capiEventSender inside a coroutine and logs any
 * failure through ErrorLogger instead of passing it on. invoke builds a fresh instance with create
 * and starts it by calling invokeSuspend with a successful Unit. The label field tracks progress:
 * if the send suspends, invokeSuspend returns COROUTINE_SUSPENDED and is later re-entered with
 * label 1, carrying the send's result. Both paths end by returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renneno.ecommerce.analytics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

@DebugMetadata(
    f = "FacebookAppEventsAnalyticsProvider.kt",
    l = [188],
    i = [],
    s = [],
    n = [],
    m = "invokeSuspend",
    c = "com.renneno.ecommerce.analytics.FacebookAppEventsAnalyticsProvider\$logCapiEvent\$1"
)
internal class FacebookAppEventsAnalyticsProviderLogCapiEvent1(
    private val provider: FacebookAppEventsAnalyticsProvider,
    private val events: Map<String, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // 0 = not started, 1 = resumed after the send call
    private var label = 0
    private var scope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Failures of the send call are logged, never rethrown
        val outcome: Result<Unit>
        when (label) {
            0 -> {
                // This sits outside the try, so a failed start result is rethrown rather than
                // logged.
                result.getOrThrow()
                outcome = try {
                    // Set before starting the send so that a later resume enters branch 1.
                    label = 1
                    val sendCall: suspend () -> Any? = { provider.capiEventSender.send(events) }
                    // This instance is the send's completion, so a suspended send resumes by
                    // calling invokeSuspend again.
                    if (sendCall.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Result.success(Unit)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            }
            1 -> outcome = try {
                // Here result is the send's own outcome, and a failure is caught below.
                result.getOrThrow()
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val error = outcome.exceptionOrNull()
        if (error != null) {
            ErrorLogger.log(error)
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = FacebookAppEventsAnalyticsProviderLogCapiEvent1(provider, events, completion as Continuation<Any?>)
        continuation.scope = value
        return continuation
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each call gets its own instance, so label starts at 0 every time.
        return (create(p1, p2) as FacebookAppEventsAnalyticsProviderLogCapiEvent1).invokeSuspend(Result.success(Unit))
    }
}
