/*
 * Tracks downloads by string id and cancels them when the device is offline. activeDownloads maps
 * each id to an AnalyticsTracker, which is cancelled before its entry is dropped. cancelIfOffline
 * checks connectivity first; if offline, it removes the numeric download from the system
 * DownloadManager, runs the caller's callback and then drops the tracked entry, in that order.
 */
package app.download

import ai.priledex.download.DownloadManagerProvider
import ai.priledex.download.GuardedActionThree
import android.app.DownloadManager
import android.content.Context
import android.util.Log
import app.checkers.ContextStorage
import app.checkers.InternetConnectionStatusChecker
import app.config.StringsConfigProvider
import app.dispatchers.DispatchersProvider
import app.shared.AnalyticsTracker

class DownloadRepository(
    val context: Context,
    val permissionsChecker: ContextStorage,
    val stringsProvider: StringsConfigProvider,
    val internetConnectionStatusChecker: InternetConnectionStatusChecker,
    val dispatchersProvider: DispatchersProvider,
) {

    val activeDownloads: LinkedHashMap<String, AnalyticsTracker> =
        LinkedHashMap()
    /**
     * Built on the first read of value, as in cancelIfOffline, from a provider that is given this
     * repository.
     */
    val downloadManager: Lazy<DownloadManager> =
        lazy(
            DownloadManagerProvider(this),
        )

    fun removeDownload(id: String) {
        val download = activeDownloads[id]
        // An unknown id is ignored, so a second call for the same id does nothing.
        if (download != null) {
            download.cancel()
            activeDownloads.remove(id)
        }
    }

    companion object {
        fun cancelIfOffline(
            downloadRepository: DownloadRepository,
            onCancel: GuardedActionThree,
            id: String,
            downloadId: Long,
        ) {
            // When connected, nothing is logged, removed or invoked.
            if (!downloadRepository.internetConnectionStatusChecker.isConnected()) {
                Log.d(
                    "PriledexSdk",
                    "DownloadStatus INTERNET CONNECTION " +
                        "ERROR downloadId: $downloadId",
                )
                downloadRepository
                    .downloadManager
                    .value
                    .remove(downloadId)
                // The callback runs after the system download is removed but before the tracked
                // entry is cancelled and dropped.
                onCancel.invoke()
                downloadRepository
                    .removeDownload(id)
            }
        }
    }
}
