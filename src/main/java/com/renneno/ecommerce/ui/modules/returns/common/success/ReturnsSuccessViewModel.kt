package com.renneno.ecommerce.ui.modules.returns.common.success

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.util2.DownloadNotificationHelper
import com.renneno.ecommerce.data.repositories.FileRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.returns.common.method.ReturnsMethodType
import pl.com.renneno.ecommerce.R

/** The label or protocol written as a PDF into Downloads (the repository's `writeIntoFile`). */
internal suspend fun FileRepository.savePdf(fileName: String, bytes: ByteArray) = writeIntoFile(fileName, bytes)

/** The waiver fetched from its address into Downloads (the repository's `downloadFile`). */
internal suspend fun FileRepository.saveWaiver(fileName: String?, url: String?) = downloadFile(fileName, url)

/** The "download finished" notification (the helper's `showDownloadFinished`). */
internal fun DownloadNotificationHelper.showDownloadNotification() = showDownloadFinished()

/**
 * The return success's view model (declared nowhere; written from its callers): the steps of the return's method
 * (`method`, a `ReturnsMethodType` code) and the label (`rmaLabel`), protocol (`rmaProtocol`) and waiver
 * (`waiverUrl`) that the downloads save.
 */
class ReturnsSuccessViewModel(
    savedStateHandle: SavedStateHandle,
    val documentRepository: FileRepository,
    val notificationHelper: DownloadNotificationHelper,
) : BaseViewModel() {

    val _message = MutableLiveData<Int>()
    val _isLoading = MutableLiveData(false)

    val labelContent: String? = savedStateHandle["rmaLabel"]
    val protocolContent: String? = savedStateHandle["rmaProtocol"]
    val waiverContent: String? = savedStateHandle["waiverUrl"]

    val items = MutableLiveData<List<String>>()

    init {
        when (ReturnsMethodType.values().firstOrNull { it.code == savedStateHandle.get<String>("method") }) {
            ReturnsMethodType.IN_POST -> showInPostInstructions()
            ReturnsMethodType.DHL_POP -> showDhlPopInstructions()
            else -> showDpdPickupInstructions()
        }
    }

    fun onError(error: Throwable) = handleError(error)

    private fun steps(vararg texts: Int) {
        items.value = texts.map { notificationHelper.context.getString(it) }
    }

    fun showInPostInstructions() = steps(
        R.string.returns_success_instruction_pack_product,
        R.string.returns_success_instruction_inpost_put_package,
        R.string.returns_success_instruction_confirmation_email,
    )

    fun showDpdPickupInstructions() = steps(
        R.string.returns_success_instruction_pack_product,
        R.string.returns_success_instruction_dpd_pickup_put_package,
        R.string.returns_success_instruction_confirmation_email,
    )

    /** The build's texts name no DHL POP step: the pack and e-mail steps show. */
    fun showDhlPopInstructions() = steps(
        R.string.returns_success_instruction_pack_product,
        R.string.returns_success_instruction_confirmation_email,
    )
}
