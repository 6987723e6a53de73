/*
 * Returns the display name of the file behind a Uri and falls back to "file", so the result is
 * never null. invoke builds a fresh instance through create and runs it immediately. invokeSuspend
 * does its work without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renneno.ecommerce.data.repositories

import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class FileRepositoryGetFileName2 internal constructor(
    val repository: FileRepository,
    val uri: Uri,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<String>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<String>): Any? {
        return (create(p1, p2) as FileRepositoryGetFileName2).invokeSuspend(
            Result.success(Unit),
        )
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FileRepositoryGetFileName2(repository, uri, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val contentResolver = repository.context.contentResolver
        // A null projection asks the provider for all columns, and use closes the cursor once the
        // name is read.
        val result = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

            // An empty cursor and a missing DISPLAY_NAME column (index -1) both lead to the "file"
            // fallback.
            if (cursor.moveToFirst() && nameIndex != -1) {
                cursor.getString(nameIndex)
            } else {
                null
            }
        }

        return result ?: "file"
    }
}
