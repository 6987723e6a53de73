/*
 * Decodes the view model's Base64 label text into bytes and saves them as a PDF through the
 * document repository. Start and end messages and a loading flag bracket the work: success
 * navigates back, any thrown error goes to handleError, and the flag is cleared after either
 * outcome.
 */
package com.renneno.ecommerce.ui.modules.account.rma.success

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import pl.com.renneno.ecommerce.R

internal class RmaSuccessDownloadLabel(private val viewModel: RmaSuccessViewModel) {
    @OptIn(ExperimentalEncodingApi::class)
    suspend operator fun invoke() {
        viewModel.showMessage(R.string.order_details_download_start)
        viewModel.loadingState.value = true
        runCatching {
            // The label is delivered as Base64 text and stored as a PDF file
            val label: ByteArray = viewModel.labelData!!.toByteArray()
            val bytes = Base64.Default.decode(label)
            viewModel.documentRepository.saveDocument(
                LABEL_FILE_NAME,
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
        const val LABEL_FILE_NAME = "4F_label.pdf"
    }
}
