/*
 * Reads the content behind a Uri and packs it into an AttachmentInput that holds the file's name
 * and a Base64 copy of its bytes. invokeSuspend runs as a two-state machine. State 0 takes the
 * ContentResolver from the repository and asks getFileName for the name. If that call suspends,
 * the resolver waits in a field, and state 1 picks it up together with the name from the result.
 * invoke always builds a fresh instance through create before running it, so label starts at 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renneno.ecommerce.data.repositories

import android.content.ContentResolver
import android.net.Uri
import android.util.Base64
import com.renneno.ecommerce.data.models.AttachmentInput
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import timber.log.Timber
import java.io.IOException

internal class FileRepositoryCreateAttachmentInputFromUri2 internal constructor(
    val repository: FileRepository,
    val uri: Uri,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<AttachmentInput?>, Any?> {
    var label: Int = 0
    var contentResolver: ContentResolver? = null

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<AttachmentInput?>,
    ): Any? {
        return (create(p1, p2) as FileRepositoryCreateAttachmentInputFromUri2).invokeSuspend(
            Result.success(Unit),
        )
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FileRepositoryCreateAttachmentInputFromUri2(
            repository,
            uri,
            completion as Continuation<Any?>,
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val contentResolver: ContentResolver
        val name: String
        when (label) {
            0 -> {
                contentResolver = repository.context.contentResolver
                this.contentResolver = contentResolver
                // label is set before the call, so a later resume enters state 1 rather than
                // repeating the lookup.
                label = 1
                // The file name lookup may suspend; resumed in state 1
                val fileName = repository.getFileName(uri, this)
                if (fileName === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                name = fileName as String
            }
            1 -> {
                contentResolver = this.contentResolver!!
                // getOrThrow rethrows a failure from getFileName instead of building an
                // attachment.
                name = result.getOrThrow() as String
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A Uri the resolver cannot open gives null from openInputStream, which makes the whole
        // result null. An IOException while reading also gives null, after logging; other
        // exceptions propagate.
        return try {
            contentResolver.openInputStream(uri)?.use {
                it.readBytes()
            }?.let {
                AttachmentInput(
                    filename = name,
                    content = Base64.encodeToString(it, Base64.NO_WRAP),
                )
            }
        } catch (e: IOException) {
            Timber.d(e)
            null
        }
    }
}
