/*
 * Carries what is needed to fetch one file: its id, a required URL, its MIME type and an optional
 * name, with value equality over all four fields.
 */
package chat.model

import ai.priledex.obfs.model.MimeType

internal class FileDownloadData(
    val fileId: String,
    val fileUrl: String,
    val fileMimeType: MimeType,
    val fileName: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileDownloadData) return false

        if (fileId != other.fileId) return false
        if (fileUrl != other.fileUrl) return false
        if (fileMimeType != other.fileMimeType) return false
        if (fileName != other.fileName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileId.hashCode()
        result = 31 * result + fileUrl.hashCode()
        result = 31 * result + fileMimeType.hashCode()
        // fileName is the only optional field, and when it is null it adds 0, so the hash then
        // rests on the other three fields.
        result = 31 * result + (fileName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FileDownloadData(" +
            "fileId=$fileId, " +
            "fileUrl=$fileUrl, " +
            "fileMimeType=$fileMimeType, " +
            "fileName=$fileName)"
    }
}
