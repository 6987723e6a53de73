/*
 * Downloads the waiver from the view model's URL through the document repository, with the same
 * start and end messages, loading flag, back navigation on success and handleError on failure.
 */
package com.renneno.ecommerce.ui.modules.account.rma.success

import pl.com.renneno.ecommerce.R

internal class RmaSuccessDownloadWaiver(private val viewModel: RmaSuccessViewModel) {
    suspend operator fun invoke() {
        viewModel.showMessage(R.string.order_details_download_start)
        viewModel.loadingState.value = true
        runCatching {
            val url = viewModel.waiverUrl
            // The file name is the last path segment: "a/b/waiver.pdf" gives "waiver.pdf", and a
            // URL with no slash is kept whole.
            val name = url?.substringAfterLast("/")
            viewModel.documentRepository.downloadDocument(
                fileName = name,
                url = url,
            )
        }.onFailure { e ->
            viewModel.handleError(e)
        }.onSuccess {
            viewModel.showMessage(R.string.order_details_download_end)
            viewModel.navigator.goBack()
        }
        viewModel.loadingState.value = false
    }
}
