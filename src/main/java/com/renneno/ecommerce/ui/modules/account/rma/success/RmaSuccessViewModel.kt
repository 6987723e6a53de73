package com.renneno.ecommerce.ui.modules.account.rma.success

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import com.renneno.ecommerce.data.repositories.FileRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/** The documents' saving (declared nowhere; over the build's [FileRepository]). */
class RmaDocumentRepository(private val fileRepository: FileRepository) {
    suspend fun saveDocument(fileName: String, bytes: ByteArray) = fileRepository.writeIntoFile(fileName, bytes)

    suspend fun downloadDocument(fileName: String?, url: String?) = fileRepository.downloadFile(fileName, url)
}

/** The feedback form's loading (declared nowhere; the build's current form). */
class RmaFeedbackRepository(private val repository: FeedbackFormRepository) {
    suspend fun getFeedbackForm() = repository.getCurrentFeedbackForm()
}

/**
 * The older return success's view model (declared nowhere; written from its blocks' calls, with only the members they
 * use): the label, protocol and waiver given as `rmaLabel`, `rmaProtocol`, `waiverUrl`. No screen of its version is
 * here, so nothing creates it.
 */
class RmaSuccessViewModel(
    savedStateHandle: SavedStateHandle,
    fileRepository: FileRepository,
    feedbackFormRepository: FeedbackFormRepository,
) : BaseViewModel() {

    val documentRepository = RmaDocumentRepository(fileRepository)
    val feedbackRepository = RmaFeedbackRepository(feedbackFormRepository)

    val labelData: String? = savedStateHandle["rmaLabel"]
    val protocolData: String? = savedStateHandle["rmaProtocol"]
    val waiverUrl: String? = savedStateHandle["waiverUrl"]

    val loadingState = MutableLiveData(false)

    var npsForm: Any? = null

    /** Leaving the screen, as the downloads do once saved. */
    val navigator = Navigator()

    inner class Navigator {
        fun goBack() = navigateBack()
    }

    fun navigate(direction: NavDirections) = postCommand(direction)
}
