/*
 * Keeps the locals of a suspended FileRepository.downloadFile call, namely url, fileName, input,
 * sink and result, so they survive suspension. invokeSuspend stores the result, sets the sign bit
 * of label and calls downloadFile again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renneno.ecommerce.data.repositories

import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import lb0.f0_2

internal class FileRepositoryDownloadFile1 internal constructor(
    val repository: FileRepository,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var url: String? = null
    var fileName: String? = null
    var result: Any? = null
    var input: InputStream? = null
    var sink: f0_2? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.downloadFile(null, null, this)
    }
}
