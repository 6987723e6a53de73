/*
 * Copies a content URI's bytes into a temporary file in the external cache directory. The
 * temporary file is named from the display name and size that queryFileInfo reads through the
 * content resolver. A failed query, or a name shorter than three characters, falls back to a
 * default string resource. queryFileInfo and deleteQuietly log exceptions rather than throwing
 * them.
 */
package app.files2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import chat.model.ContentUri
import java.io.File
import pl.com.renneno.ecommerce.R

class AttachmentMetadataStore(private val context: Context) {
    fun copyToTempFile(contentUri: ContentUri): File {
        val uri = Uri.parse(contentUri.stringValue)
        val defaultFileName = context.getString(R.string.priledex_default_file_name_without_prefix)
        val fileInfo = queryFileInfo(contentUri)
        val nameAndExt = fileInfo?.fileName?.split(".")
        // The last dot segment becomes the extension and the first becomes the prefix, so
        // report.final.pdf gives report and pdf, and a name with no dot gets an empty extension.
        val ext = nameAndExt?.takeIf { it.size > 1 }?.lastOrNull() ?: ""
        val fileName = nameAndExt?.firstOrNull() ?: defaultFileName

        // createTempFile rejects prefixes under three characters, hence the length check.
        return File.createTempFile(
            if (fileName.length < 3) defaultFileName else fileName,
            ".$ext",
            context.externalCacheDir
        )
            .also { tempFile ->
                context.contentResolver.openInputStream(uri)?.use { input ->
                    // Copies the whole stream; available() may not report the full size.
                    tempFile.outputStream().use { input.copyTo(it) }
                }
            }
    }

    fun queryFileInfo(contentUri: ContentUri): AttachmentMetadata? {
        return try {
            val uri = Uri.parse(contentUri.stringValue)
            val projection = arrayOf(
                OpenableColumns.DISPLAY_NAME,
                OpenableColumns.SIZE
            )

            context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                val nameColumnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                val sizeColumnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)
                cursor.moveToFirst()

                AttachmentMetadata(
                    fileName = cursor.getString(nameColumnIndex),
                    fileSizeBytes = cursor.getLong(sizeColumnIndex)
                )
            }
        } catch (exception: Exception) {
            Log.d("PriledexSdk", exception.message, exception)
            null

        }

    }

    companion object {
        @JvmStatic
        fun deleteQuietly(file: File) {
            try {
                file.delete()
            } catch (exception: Exception) {
                Log.d("PriledexSdk", exception.message, exception)
            }
        }
    }
}
