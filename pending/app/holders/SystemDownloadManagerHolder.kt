/*
 * Holds one DownloadRepository as systemDownloadManager and adds no behavior.
 */
package app.holders

import app.download.DownloadRepository

class SystemDownloadManagerHolder(
    val systemDownloadManager: DownloadRepository,
)
