package download

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.util2.DownloadNotificationHelper
import chat.model.ContentUri
import chat.model.FileDownloadData
import com.renneno.ecommerce.data.repositories.FileRepository
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import java.io.IOException

/**
 * The chat's download of an attachment, as the app hands it in (PriledexHelper.setup): the app's FileRepository saves
 * the file in the device's Downloads, and the app's download notification tells that it is there.
 */
class DownloadFileUseCase(
    private val fileRepository: FileRepository,
    private val downloadNotificationHelper: DownloadNotificationHelper,
) {
    /** Before Android 10 a file goes into the shared Downloads only with the storage permission. */
    internal fun permissionGranted() = Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(fileRepository.context,
        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    internal suspend fun startDownload(request: FileDownloadData): DownloadResult {
        if (!permissionGranted()) return DownloadFailure(request.fileId, DownloadErrors.POSTPONED)
        return try {
            val file = fileRepository.downloadFile(request.fileName, request.fileUrl)
                ?: return DownloadFailure(request.fileId, DownloadErrors.DOWNLOAD_FAILED)
            downloadNotificationHelper.showDownloadFinished()
            DownloadSuccess(request.fileId, ContentUri(file.toString()))
        } catch (e: HttpException) {
            DownloadFailure(request.fileId, DownloadErrors.DOWNLOAD_FAILED)
        } catch (e: IOException) {
            DownloadFailure(request.fileId, DownloadErrors.CONNECTION)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            DownloadFailure(request.fileId, UnexpectedDownloadError(e))
        }
    }
}
