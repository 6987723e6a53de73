/*
 * Finds the lower-case extension of the file behind a Uri by asking the ContentResolver only for
 * its DISPLAY_NAME column. invoke builds a fresh instance through create and runs it at once.
 * invokeSuspend has no suspension point and returns the extension directly, or null when the query
 * yields no cursor or no row.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renneno.ecommerce.data.repositories

import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class FileRepositoryGetFileExtension2 internal constructor(
    val repository: FileRepository,
    val uri: Uri,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<String?>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<String?>): Any? {
        return (create(p1, p2) as FileRepositoryGetFileExtension2).invokeSuspend(
            Result.success(Unit),
        )
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FileRepositoryGetFileExtension2(
            repository,
            uri,
            completion as Continuation<Any?>,
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val contentResolver = repository.context.contentResolver
        val cursor: Cursor? = contentResolver.query(
            /* uri = */ uri,
            /* projection = */ arrayOf(OpenableColumns.DISPLAY_NAME),
            /* selection = */
            null,
            /* selectionArgs = */
            null,
            /* sortOrder = */
            null,
        )
        // use closes the cursor on every path, including the early return from inside the block. A
        // null cursor skips straight to the null result.
        cursor?.use {
            if (it.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent,
                // unlike the -1 check in FileRepositoryGetFileName2.
                val index = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                // Example: "Photo.JPG" gives "jpg", "a.tar.gz" gives "gz", and a name without a
                // dot gives the empty string rather than null.
                return it.getString(index).substringAfterLast('.', "").lowercase()
            }
        }
        return null
    }
}
