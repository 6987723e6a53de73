/*
 * Lists the MIME types the chat handles, each entry keeping its exact type text in d, and offers
 * them all as one list. Lookups by text have to compare against d: entry names are the text
 * upper-cased with slashes, dots, dashes and plus signs turned into underscores, so a name cannot
 * be turned back into its text.
 */
package ai.priledex.obfs.model

/** A MIME type the chat knows; [d] is its text. */
enum class MimeType(val d: String) {
    IMAGE_JPEG("image/jpeg"), IMAGE_PNG("image/png"), IMAGE_GIF("image/gif"), VIDEO_MP4("video/mp4"),
    VIDEO_QUICKTIME("video/quicktime"), VIDEO_X_MSVIDEO("video/x-msvideo"), APPLICATION_PDF("application/pdf"),
    AUDIO_MPEG("audio/mpeg"), AUDIO_AAC("audio/aac"), AUDIO_OGG("audio/ogg"), AUDIO_X_SPEEX_OGG("audio/x-speex+ogg"),
    APPLICATION_MSWORD("application/msword"),
    APPLICATION_VND_OPENXMLFORMATS_OFFICEDOCUMENT_WORDPROCESSINGML_DOCUMENT("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    TEXT_PLAIN("text/plain"), TEXT_RICHTEXT("text/richtext"), APPLICATION_ZIP("application/zip"),
    APPLICATION_X_ZIP_COMPRESSED("application/x-zip-compressed"), APPLICATION_VND_RAR("application/vnd.rar"),
    APPLICATION_OCTET_STREAM("application/octet-stream"), TEXT_HTML("text/html"), APPLICATION_VND_MS_EXCEL("application/vnd.ms-excel"),
    APPLICATION_VND_OPENXMLFORMATS_OFFICEDOCUMENT_SPREADSHEETML_SHEET("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    TEXT_CSV("text/csv");

    /**
     * all is the enum's entries in declaration order, 23 in all, from IMAGE_JPEG first to TEXT_CSV
     * last.
     */
    companion object {
        val all: List<MimeType> get() = entries
    }
}
