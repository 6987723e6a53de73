/*
 * Keeps the uri, resolver, result and label of a suspended FileRepository.writeIntoFile call
 * across suspension. invokeSuspend stores the incoming result, sets the sign bit of label and
 * calls writeIntoFile again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renneno.ecommerce.data.repositories

import android.content.ContentResolver
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FileRepositoryWriteIntoFile1 internal constructor(
    val repository: FileRepository,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var uri: Uri? = null
    var result: Any? = null
    var resolver: ContentResolver? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.writeIntoFile(null, null, this)
    }
}
