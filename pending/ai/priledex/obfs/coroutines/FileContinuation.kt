/*
 * Keeps the paused state of FileUploader.uploadFile, with fields for name, folder and file;
 * resuming records the outcome, sets the resumption flag on label and re-enters uploadFile with
 * this object.
 */
package ai.priledex.obfs.coroutines

import ai.priledex.obfs.upload.MimeType
import app.holders.FileUploader
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FileContinuation(private val target: FileUploader, p1: Continuation<Any?>?) : ContinuationImpl(p1) {
    var name: String? = null
    var folder: MimeType? = null
    var result: Any? = null
    var label: Int = 0
    var owner: FileUploader? = null
    var file: File? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption
        label = this.label or Int.MIN_VALUE
        // Both the File and MimeType arguments are null; the file and folder fields are not
        // forwarded by this call.
        return target.uploadFile(null as File?, null as MimeType?, this)
    }
}
