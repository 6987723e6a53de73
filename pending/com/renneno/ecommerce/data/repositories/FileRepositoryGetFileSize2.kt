/*
 * Runs as a suspendable block on a coroutine scope that asks the context's content resolver for a
 * URI's metadata and returns the size column of the first row, or null. invoke builds a fresh
 * instance through create and runs its body at once; the body has no suspending calls, so it
 * returns its value directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renneno.ecommerce.data.repositories

import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class FileRepositoryGetFileSize2 internal constructor(
    val repository: FileRepository,
    val uri: Uri,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Long?>, Any?> {

    /**
     * Each call runs on a new instance from create, and the Unit success result only starts the
     * body.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Long?>): Any? {
        return (create(p1, p2) as FileRepositoryGetFileSize2).invokeSuspend(
            Result.success(Unit),
        )
    }

    /**
     * Carries repository and uri into the new instance; the value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FileRepositoryGetFileSize2(repository, uri, completion as Continuation<Any?>)
    }

    /**
     * The incoming result is not read. use closes the cursor whether the read returns or throws,
     * and an empty cursor, where moveToFirst is false, gives null.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val contentResolver = repository.context.contentResolver
        return contentResolver.query(uri, null, null, null, null)
            ?.use { cursor ->
                if (!cursor.moveToFirst()) return@use null
                // getColumnIndex returns -1 when the provider has no size column.
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                // Only a column index of zero or above is read; any other index gives null, as does a
                // null cursor.
                if (sizeIndex >= 0) {
                    cursor.getLong(sizeIndex)
                } else {
                    null
                }
            }
    }
}
