/*
 * Maps a file name to a MimeType by its extension, as an extension function on MimeType's
 * companion, imported under the alias ConfigManager.
 */
package ai.priledex.domain.model

import ai.priledex.obfs.model.MimeType
import ai.priledex.obfs.model.MimeType.Companion as ConfigManager

fun ConfigManager.fromFileName(fileName: String): MimeType {
    // With the whole name as fallback, a name without a dot counts as its own extension, so "pdf"
    // gives pdf, "photo.JPG" lowercases to jpg, and "report." yields no extension at all.
    val extension = fileName.substringAfterLast('.', fileName).lowercase()
    // Matching is exact after lowercasing, so "jpeg.bak" resolves by "bak"; any extension not
    // listed, including none, falls to APPLICATION_OCTET_STREAM.
    return when (extension) {
        "jpg", "jpeg", "jfif", "pjpeg", "pjp" -> MimeType.IMAGE_JPEG
        "png" -> MimeType.IMAGE_PNG
        "gif" -> MimeType.IMAGE_GIF
        "mp4" -> MimeType.VIDEO_MP4
        "pdf" -> MimeType.APPLICATION_PDF
        "mp3" -> MimeType.AUDIO_MPEG
        "aac" -> MimeType.AUDIO_AAC
        "doc" -> MimeType.APPLICATION_MSWORD
        "docx" -> MimeType.APPLICATION_VND_OPENXMLFORMATS_OFFICEDOCUMENT_WORDPROCESSINGML_DOCUMENT
        "txt" -> MimeType.TEXT_PLAIN
        "rtf" -> MimeType.TEXT_RICHTEXT
        "zip" -> MimeType.APPLICATION_ZIP
        "rar" -> MimeType.APPLICATION_VND_RAR
        "7z" -> MimeType.APPLICATION_X_ZIP_COMPRESSED
        "html", "htm" -> MimeType.TEXT_HTML
        "mov" -> MimeType.VIDEO_QUICKTIME
        "avi" -> MimeType.VIDEO_X_MSVIDEO
        "xls" -> MimeType.APPLICATION_VND_MS_EXCEL
        "xlsx" -> MimeType.APPLICATION_VND_OPENXMLFORMATS_OFFICEDOCUMENT_SPREADSHEETML_SHEET
        "csv" -> MimeType.TEXT_CSV
        "oga", "ogx" -> MimeType.AUDIO_X_SPEEX_OGG
        "ogg" -> MimeType.AUDIO_OGG
        else -> MimeType.APPLICATION_OCTET_STREAM
    }
}
