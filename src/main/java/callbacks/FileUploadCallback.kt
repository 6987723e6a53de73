/*
 * Bridges an OkHttp upload call to a suspended coroutine: the network thread calls one of the two
 * methods, which turns the server's JSON reply or the error into the continuation's result.
 */
package callbacks

import app.chat.network.FileUploadRequestBuilder
import app.files.SendFileRestResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

/** Resumes the waiting upload with the id the chat server gave the file, or with the failure. */
class FileUploadCallback(
    private val continuation: CancellableContinuation<SendFileRestResponse>,
    @Suppress("UNUSED_PARAMETER") requestBuilder: FileUploadRequestBuilder,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response even when reading or parsing throws, and runCatching turns any
        // failure (a non-2xx status, bad JSON, no "fileId") into a failed Result.
        val result = response.use {
            runCatching {
                // A 500 reply, for example, becomes an IOException whose message starts with
                // "Non-200 response: 500".
                if (!it.isSuccessful) throw IOException("Non-200 response: ${it.code} ${it.message}")
                SendFileRestResponse(JSONObject(it.body.string()).getString("fileId"))
            }
        }
        // A coroutine that was cancelled or already resumed gets nothing, so no second resume is
        // attempted.
        if (continuation.isActive) result.fold({ continuation.resume(it) }, { continuation.resumeWithException(it) })
    }
}
