/*
 * Stores the waiver through the repository, passing the content and the text after its last slash,
 * so "a/b/w.pdf" gives "w.pdf". Success is marked only when no exception escapes the save.
 */
package com.renneno.ecommerce.ui.modules.returns.common.success

import com.renneno.ecommerce.R

internal suspend fun ReturnsSuccessViewModel.downloadWaiver() {
    _message.value = R.string.download_msg
    _isLoading.value = true

    val success = try {
        val urlPath = waiverContent?.substringAfterLast("/")
        documentRepository.saveWaiver(urlPath, waiverContent)

        true
    } catch (throwable: Throwable) {
        onError(throwable)
        false
    }

    if (success) {
        _message.value = R.string.download_success_msg
        notificationHelper.showDownloadNotification()
    }

    _isLoading.value = false
}
