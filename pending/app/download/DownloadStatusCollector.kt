/*
 * On each incoming Unit, looks up the DownloadManager row for the stored download id, maps its
 * integer status column to a DownloadStatusResult, and forwards that result to the upstream
 * collector. The cursor is closed before the result is emitted.
 */
package app.download

import android.app.DownloadManager
import app.downloadstatus.DownloadStatusResult
import app.downloadstatus.DownloadStatusValues
import app.downloadstatus.DownloadSuccessValues
import la0.f_2

class DownloadStatusCollector(
    val upstream: f_2<DownloadStatusResult>,
    val downloadId: Long,
    val downloadRepository: DownloadRepository,
) : f_2<Unit> {

    override suspend fun a(value: Unit) {
        // Stays Unknown when the download id no longer matches a row.
        var status: DownloadStatusResult = DownloadStatusValues.Unknown
        val build = DownloadManager.Query().setFilterById(this.downloadId)
        val query =
            this
                .downloadRepository
                .downloadManager
                .value
                .query(build)

        try {
            if (query.moveToFirst()) {
                val columnIndexOrThrow =
                    query.getColumnIndexOrThrow("status")
                status =
                    when (query.getInt(columnIndexOrThrow)) {
                        1 -> DownloadStatusValues.Pending
                        2 -> DownloadStatusValues.Running
                        4 -> DownloadStatusValues.Paused
                        8 -> DownloadSuccessValues.Successful
                        16 -> DownloadStatusValues.Failed
                        else -> DownloadStatusValues.Unknown
                    }
            }
        } finally {
            // Runs in finally so the cursor is released even when reading the column throws.
            query.close()
        }

        // A status is always emitted, even when the query finds nothing.
        this.upstream.a(status)
    }
}
