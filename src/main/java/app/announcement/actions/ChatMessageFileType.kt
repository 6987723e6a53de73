package app.announcement.actions

/** The server's FileType enum; values it does not know read as [UNKNOWN__]. */
enum class ChatMessageFileType(val rawValue: String) {
    JPEG("JPEG"), PNG("PNG"), GIF("GIF"), MP4("MP4"), PDF("PDF"), MP3("MP3"), AAC("AAC"), DOC("DOC"), DOCX("DOCX"),
    TXT("TXT"), ZIP("ZIP"), RAR("RAR"), ZIP7("ZIP7"), HTML("HTML"), SPX("SPX"), MOV("MOV"), AVI("AVI"), XLS("XLS"),
    XLSX("XLSX"), CSV("CSV"), UNKNOWN__("UNKNOWN__"),
}
