/*
 * Describes one file in the chat: its id, its kind, an optional remote URL and name, its MIME
 * type, an optional local content URI and its download state. Equality compares every field, and
 * the hand-written hash counts each absent nullable field as 0.
 */
package chat.model

import ai.priledex.obfs.model.DownloadState
import ai.priledex.obfs.model.FileType
import ai.priledex.obfs.model.MimeType

internal class FileData(
    val fileId: String,
    val fileType: FileType,
    val fileUrl: String?,
    val fileName: String?,
    val fileMimeType: MimeType,
    val contentUri: ContentUri?,
    val fileDownloadStatus: DownloadState,
) {
    /**
     * Two instances are equal only when all seven fields match, including the download state, so
     * the same file at two download stages compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileData) return false

        if (fileId != other.fileId) return false
        if (fileType != other.fileType) return false
        if (fileUrl != other.fileUrl) return false
        if (fileName != other.fileName) return false
        if (fileMimeType != other.fileMimeType) return false
        if (contentUri != other.contentUri) return false
        if (fileDownloadStatus != other.fileDownloadStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileId.hashCode()
        result = 31 * result + fileType.hashCode()
        result = 31 * result + (fileUrl?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + fileMimeType.hashCode()
        // contentUri enters the hash through its stringValue rather than through its own hashCode,
        // and a null contentUri adds 0.
        result = 31 * result + (contentUri?.stringValue?.hashCode() ?: 0)
        result = 31 * result + fileDownloadStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "FileData(" +
            "fileId=$fileId, " +
            "fileType=$fileType, " +
            "fileUrl=$fileUrl, " +
            "fileName=$fileName, " +
            "fileMimeType=$fileMimeType, " +
            "contentUri=$contentUri, " +
            "fileDownloadStatus=$fileDownloadStatus)"
    }
}
