package ai.priledex.obfs.model

/** Where a file attachment stands with the device's download. */
enum class DownloadState { TO_DOWNLOAD, DOWNLOADING, DOWNLOAD_COMPLETED, NONE }
