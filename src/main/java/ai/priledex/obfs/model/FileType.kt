package ai.priledex.obfs.model

/** Type of a file attachment, in the order of the server's file types. */
enum class FileType { JPEG, PNG, GIF, MP4, PDF, MP3, AAC, DOC, DOCX, TXT, ZIP, RAR, ZIP7, HTML, SPX, MOV, AVI, XLS, XLSX, CSV, UNKNOWN }
