/*
 * Maps each chat file type to the MIME type it is sent as and any alternatives it is also known
 * by. The result is a MimeTypes holding one primary type and a list that is empty unless a branch
 * fills it.
 */
package app.util

import ai.priledex.obfs.model.FileType
import ai.priledex.obfs.model.MimeType

/** The MIME types of each file type the chat knows. */
object Checks {
    /**
     * The when has no else branch, so it must cover every FileType; a new file type will not build
     * until it gets a branch here.
     */
    fun mimeTypesOf(fileType: FileType): MimeTypes = when (fileType) {
        FileType.JPEG -> MimeTypes(MimeType.IMAGE_JPEG)
        FileType.PNG -> MimeTypes(MimeType.IMAGE_PNG)
        FileType.GIF -> MimeTypes(MimeType.IMAGE_GIF)
        FileType.MP4 -> MimeTypes(MimeType.VIDEO_MP4)
        FileType.PDF -> MimeTypes(MimeType.APPLICATION_PDF)
        FileType.MP3 -> MimeTypes(MimeType.AUDIO_MPEG)
        FileType.AAC -> MimeTypes(MimeType.AUDIO_AAC)
        FileType.DOC -> MimeTypes(MimeType.APPLICATION_MSWORD)
        FileType.DOCX -> MimeTypes(MimeType.APPLICATION_VND_OPENXMLFORMATS_OFFICEDOCUMENT_WORDPROCESSINGML_DOCUMENT)
        // Plain text also answers to rich text, so both count as TXT.
        FileType.TXT -> MimeTypes(MimeType.TEXT_PLAIN, listOf(MimeType.TEXT_RICHTEXT))
        FileType.ZIP -> MimeTypes(MimeType.APPLICATION_ZIP)
        FileType.RAR -> MimeTypes(MimeType.APPLICATION_VND_RAR)
        FileType.ZIP7 -> MimeTypes(MimeType.APPLICATION_X_ZIP_COMPRESSED)
        FileType.HTML -> MimeTypes(MimeType.TEXT_HTML)
        // Speex audio lists generic Ogg audio as its alternative.
        FileType.SPX -> MimeTypes(MimeType.AUDIO_X_SPEEX_OGG, listOf(MimeType.AUDIO_OGG))
        FileType.MOV -> MimeTypes(MimeType.VIDEO_QUICKTIME)
        FileType.AVI -> MimeTypes(MimeType.VIDEO_X_MSVIDEO)
        FileType.XLS -> MimeTypes(MimeType.APPLICATION_VND_MS_EXCEL)
        FileType.XLSX -> MimeTypes(MimeType.APPLICATION_VND_OPENXMLFORMATS_OFFICEDOCUMENT_SPREADSHEETML_SHEET)
        FileType.CSV -> MimeTypes(MimeType.TEXT_CSV)
        // Unknown files fall back to the generic binary stream type.
        FileType.UNKNOWN -> MimeTypes(MimeType.APPLICATION_OCTET_STREAM)
    }
}
