/*
 * Moves file content between content URIs and app code. It reads picked files (display name, size,
 * MIME-based extension, Base64 bytes) through the ContentResolver and saves downloaded bytes into
 * the shared Downloads collection. downloadFile fetches a body through
 * ScreenRepository.getRegulationPdf and hands its bytes to writeIntoFile.
 * createAttachmentInputFromUri relies on getFileName for the attachment name. Resolver queries and
 * reads run on ioDispatcher.
 */
package com.renneno.ecommerce.data.repositories

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import com.renneno.ecommerce.data.models.AttachmentInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

class FileRepository(
    val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val screenRepository: ScreenRepository,
) {

    suspend fun downloadFile(filename: String?, url: String?): Uri? {
        if (url == null) return null
        val body = screenRepository.getRegulationPdf(url).body
        return body.use { responseBody ->
            responseBody.byteStream().use {
                // With no filename, the last segment of the url is used, so ".../docs/rules.pdf"
                // gives "rules.pdf"; the whole body is read into memory before writing.
                writeIntoFile((filename ?: url.substringAfterLast("/")), it.readBytes())
            }
        }
    }

    suspend fun createAttachmentInputFromUri(uri: Uri): AttachmentInput? = withContext(ioDispatcher) {
        val contentResolver = context.contentResolver
        // Falls back to "file" when the provider reports no display name.
        val name = getFileName(uri) ?: "file"
        try {
            // Yields null when openInputStream returns null or an IOException is thrown, and the
            // exception is only logged.
            contentResolver.openInputStream(uri)?.use {
                it.readBytes()
            }?.let {
                AttachmentInput(
                    fileName = name,
                    fileContent = Base64.encodeToString(it, Base64.NO_WRAP),
                )
            }
        } catch (e: IOException) {
            Timber.d(e)
            null
        }
    }

    suspend fun getFileExtension(uri: Uri): String? = withContext(ioDispatcher) {
        context.contentResolver.getType(uri)?.let {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
        }
    }

    suspend fun getFileName(uri: Uri): String? = withContext(ioDispatcher) {
        // Only the first column of the first row is read, and the result is null when the cursor
        // is null or empty.
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
    }

    suspend fun getFileSize(uri: Uri): Long? = withContext(ioDispatcher) {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }
    }

    /** Whether a photo picked for an upload may be sent: its size is known and at most 5 MB. */
    suspend fun validateTempFileAsPhoto(uri: Uri): Result<Boolean> = runCatching { getFileSize(uri)?.let { it <= 5_000_000L } ?: false }

    // Saves the bytes into the public Downloads folder; on API 29+ the entry stays pending until written.
    suspend fun writeIntoFile(fileName: String, bytes: ByteArray): Uri? {
        val resolver = context.contentResolver
        val sdkInt = Build.VERSION.SDK_INT
        // MediaStore.Downloads and relative_path exist only from API 29, so older devices insert
        // into the external Files collection with an absolute _data path instead.
        val collection = if (sdkInt >= 29) {
            MediaStore.Downloads.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Files.getContentUri("external")
        }
        val values = ContentValues()
        if (sdkInt >= 29) {
            values.put("relative_path", Environment.DIRECTORY_DOWNLOADS)
            // The pending flag keeps the entry hidden from other apps until the update below
            // clears it after the bytes are written.
            values.put("is_pending", true)
        } else {
            values.put(
                "_data",
                Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName
            )
        }
        values.put("_display_name", fileName)
        // If the insert fails, nothing is written and null is returned.
        val uri = resolver.insert(collection, values) ?: return null
        withContext(ioDispatcher) {
            // If openOutputStream returns null, nothing is written, yet the URI is still published
            // and returned.
            resolver.openOutputStream(uri)?.use { it.write(bytes) }
        }
        // The insert and update run on the caller's dispatcher; only the stream write is moved to
        // ioDispatcher.
        if (Build.VERSION.SDK_INT >= 29) {
            val pendingValues = ContentValues()
            pendingValues.put("is_pending", false)
            resolver.update(uri, pendingValues, null, null)
        }
        return uri
    }
}
