package com.renneno.ecommerce.ui.modules.account.rma.returns.success

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import com.renneno.ecommerce.data.repositories.FileRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R

@OptIn(ExperimentalEncodingApi::class)
@HiltViewModel
class ReturnSuccessViewModel @Inject constructor(
    private val fileRepository: FileRepository,
    private val feedbackFormRepository: FeedbackFormRepository
) : BaseViewModel() {

    /**
     * True only while one of the downloads is running.
     */
    val mutableStatus = MutableLiveData(false)

    var feedbackForm: FeedbackForm? = null

    // Base64-encoded PDF contents
    var rmaLabel: String? = null
    var rmaProtocol: String? = null

    var ukrainianWaiverUrl: String? = null

    @Inject
    lateinit var downloadNotificationHelper: DownloadNotificationHelper

    private fun downloadLabel() = viewModelScope.launch {
        showMessageRes(R.string.order_details_download_start)
        mutableStatus.value = true
        // A null label fails the !! inside runCatching, so it is reported through
        // handleCoroutineException like a decode or write failure.
        runCatching {
            fileRepository.writeIntoFile(
                "4F_label.pdf",
                Base64.decode(rmaLabel!!.toByteArray(Charsets.UTF_8))
            )
        }.onFailure {
            handleCoroutineException(it)
        }.onSuccess {
            showMessageRes(R.string.order_details_download_end)
            downloadNotificationHelper.showDownloadFinished()
        }
        // Reached after either outcome because runCatching does not rethrow, so the status always
        // returns to false.
        mutableStatus.value = false
    }

    private fun downloadProtocol() = viewModelScope.launch {
        showMessageRes(R.string.order_details_download_start)
        mutableStatus.value = true
        // Base64.decode throws on malformed input, which is caught here along with write errors.
        runCatching {
            fileRepository.writeIntoFile(
                "4F_dpd_protocol.pdf",
                Base64.decode(rmaProtocol!!.toByteArray(Charsets.UTF_8))
            )
        }.onFailure {
            handleCoroutineException(it)
        }.onSuccess {
            showMessageRes(R.string.order_details_download_end)
            downloadNotificationHelper.showDownloadFinished()
        }
        mutableStatus.value = false
    }

    private fun downloadWaiver() = viewModelScope.launch {
        showMessageRes(R.string.order_details_download_start)
        mutableStatus.value = true
        runCatching {
            // The file name is the text after the last slash, so a URL ending in a slash gives an
            // empty name; a null URL passes null for both.
            fileRepository.downloadFile(
                fileName = ukrainianWaiverUrl?.split("/")?.last(),
                url = ukrainianWaiverUrl
            )
        }.onFailure {
            handleCoroutineException(it)
        }.onSuccess {
            showMessageRes(R.string.order_details_download_end)
            downloadNotificationHelper.showDownloadFinished()
        }
        mutableStatus.value = false
    }

    private fun preloadDorneVo() = viewModelScope.launch {
        // The form stays null until this call returns, and a failure here is not caught by
        // runCatching.
        feedbackForm = feedbackFormRepository.getCurrentFeedbackForm()
    }
}
