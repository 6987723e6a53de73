/*
 * Saves the decoded protocol as a PDF and reports success through a message and the helper's
 * download notification. The loading flag is cleared after either outcome.
 */
package com.renneno.ecommerce.ui.modules.returns.common.success

import codec.ByteDecoder
import com.renneno.ecommerce.R

internal suspend fun ReturnsSuccessViewModel.downloadProtocol() {
    _message.value = R.string.download_msg
    _isLoading.value = true

    val uri = try {
        // The protocol arrives as encoded text and is decoded into the PDF bytes
        documentRepository.savePdf(
            "4F_dpd_protocol.pdf",
            ByteDecoder.decode(ByteDecoder.DEFAULT, protocolContent!!.toByteArray())
        )
    } catch (throwable: Throwable) {
        // A null protocolContent or a failed save ends here, so the success message and the
        // notification are skipped.
        onError(throwable)
        null
    }

    if (uri != null) {
        _message.value = R.string.download_success_msg
        notificationHelper.showDownloadNotification()
    }

    _isLoading.value = false
}
