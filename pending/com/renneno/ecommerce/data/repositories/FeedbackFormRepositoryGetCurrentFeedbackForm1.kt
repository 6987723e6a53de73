/*
 * Keeps the resume state of a suspended FeedbackFormRepository.getCurrentFeedbackForm call.
 * invokeSuspend stores the incoming result, sets the sign bit of label and calls
 * getCurrentFeedbackForm again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renneno.ecommerce.data.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FeedbackFormRepositoryGetCurrentFeedbackForm1 internal constructor(
    val repository: FeedbackFormRepository,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.getCurrentFeedbackForm(this)
    }
}
