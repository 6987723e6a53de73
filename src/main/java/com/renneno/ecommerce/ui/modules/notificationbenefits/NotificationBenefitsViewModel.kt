/*
 * Supplies the state for the notification benefits panel. The flow starts with a loading
 * placeholder whose fields are all null or empty. Construction starts the load, which replaces
 * that placeholder with the state returned by the repository. Link taps are passed on to openUrl
 * from BaseViewModel.
 */
package com.renneno.ecommerce.ui.modules.notificationbenefits

import app.notification.benefits.NotificationBenefitsUiState
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.util.JallaVoHelper
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.cart5.AppPreferences

class NotificationBenefitsViewModel(
    private val screenRepository: ScreenRepository,
    private val preferencesRepository: AppPreferences,
    val jallaVo: JallaVoHelper
) : BaseViewModel() {

    /**
     * Placeholder state shown until the repository answers; the content draws default colours and
     * empty text from it.
     */
    private val _uiState = MutableStateFlow(
        NotificationBenefitsUiState(
            isLoading = true,
            drawerColor = null,
            headerColor = null,
            textColor = null,
            linkColor = null,
            buttonColor = null,
            buttonTextColor = null,
            benefitTextColor = null,
            imageUrl = null,
            title = null,
            subtitle = null,
            buttonText = null,
            benefits = emptyList()
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        loadData()
    }

    private fun loadData() {
        // The whole state object is replaced in one assignment, so no field of the placeholder
        // carries over.
        launchInViewModelScope(tag = "load_benefits") {
            _uiState.value = screenRepository.getNotificationBenefits()
        }
    }

    /**
     * The key or URL from the link button goes to openUrl unchanged.
     */
    fun navigateToRegulation(url: String) {
        openUrl(url)
    }
}
