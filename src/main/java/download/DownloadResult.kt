package download

import chat.model.ContentUri

/** How a chat attachment's download ended, for the file [id]. */
sealed class DownloadResult {
    abstract val id: String
}

/** The file is saved on the device at [file]. */
class DownloadSuccess(override val id: String, val file: ContentUri) : DownloadResult()

/** The file was not saved: [error] says why. */
class DownloadFailure(override val id: String, val error: DownloadError) : DownloadResult()

sealed interface DownloadError

enum class DownloadErrors : DownloadError {
    /** The server could not be reached. */
    CONNECTION,
    /** The server refused the file or it could not be written. */
    DOWNLOAD_FAILED,
    /** Saving needs the storage permission first. */
    POSTPONED,
}

class UnexpectedDownloadError(val cause: Throwable) : DownloadError
