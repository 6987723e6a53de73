package ai.priledex.obfs.model

/** Download state of a file item as the list shows it. */
enum class FileDownloadStatus { TO_DOWNLOAD, DOWNLOADING, DOWNLOAD_COMPLETED, NONE }
