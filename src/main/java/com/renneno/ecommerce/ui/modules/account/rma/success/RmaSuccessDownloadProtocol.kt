/*
 * Decodes the view model's Base64 protocol text and saves the bytes as a PDF through the document
 * repository. A start message and the loading flag come first; success shows the end message and
 * navigates back, any thrown error goes to handleError, and the loading flag is reset in both
 * cases.
 */
package com.renneno.ecommerce.ui.modules.account.rma.success

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import pl.com.renneno.ecommerce.R

internal class RmaSuccessDownloadProtocol(private val viewModel: RmaSuccessViewModel) {
    @OptIn(ExperimentalEncodingApi::class)
    suspend operator fun invoke() {
        viewModel.showMessage(R.string.order_details_download_start)
        viewModel.loadingState.value = true
        runCatching {
            // The protocol is delivered as Base64 text and stored as a PDF file
            val label: ByteArray = viewModel.protocolData!!.toByteArray()
            val bytes = Base64.Default.decode(label)
            viewModel.documentRepository.saveDocument(
                PROTOCOL_FILE_NAME,
                bytes,
            )
        }.onFailure { e ->
            viewModel.handleError(e)
        }.onSuccess {
            viewModel.showMessage(R.string.order_details_download_end)
            viewModel.navigator.goBack()
        }
        viewModel.loadingState.value = false
    }

    private companion object {
        const val PROTOCOL_FILE_NAME = "4F_dpd_protocol.pdf"
    }
}
