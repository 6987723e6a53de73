@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renneno.ecommerce.data.repositories

import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class FileRepositoryWriteIntoFile2 internal constructor(
    val resolver: ContentResolver,
    val uri: Uri,
    val bytes: ByteArray,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as FileRepositoryWriteIntoFile2).invokeSuspend(
            Result.success(Unit),
        )
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FileRepositoryWriteIntoFile2(
            resolver,
            uri,
            bytes,
            completion as Continuation<Any?>,
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // "rwt" opens for reading and writing and truncates existing content. A null stream makes the result null instead of
        // throwing, and use closes the stream even if write fails.
        return resolver.openOutputStream(uri, "rwt")?.use {
            it.write(bytes)
            // Flushes before use closes the stream.
            it.flush()
        }
    }
}
