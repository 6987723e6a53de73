package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel

import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The preferences panel's end sheet (declared nowhere; written from its sheet and [preloadDorneVo]): it preloads the
 * shop's current satisfaction survey form on opening; its button closes the sheet.
 */
class PreferencesPanelEndedBottomSheetDialogViewModel(val feedbackFormRepository: FeedbackFormRepository) : BaseViewModel() {

    var feedbackForm: FeedbackForm? = null

    init {
        viewModelScope.launch { runCatching { preloadDorneVo() }.onFailure { Timber.w(it) } }
    }

    fun onFinishClicked() = navigateBack()
}
