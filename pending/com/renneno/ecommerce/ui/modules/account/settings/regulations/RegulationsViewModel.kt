package com.renneno.ecommerce.ui.modules.account.settings.regulations

import androidx.lifecycle.MutableLiveData
import app.availability.ActionToPrivacyPolicy
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.models.Regulation
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.navigation7.ActionGlobalToPdfFragment
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import navigation.ActionGlobalToContent
import navigation.ActionGlobalToForm
import navigation.ActionGlobalToWebViewFragment
import uc0.c_2

@HiltViewModel
class RegulationsViewModel @Inject constructor(
    private val screenRepository: ScreenRepository
) : BaseViewModel() {

    //region data

    val isLoading = MutableLiveData<Boolean>()

    val regulations = MutableLiveData<List<Regulation>>()

    //endregion

    init {
        // Regulations load as soon as the view model is created, before any view observes them.
        loadData()
    }

    override fun refresh() {
        loadData()
    }

    fun navigateToCorrectRegulation(regulation: Regulation) {
        when (regulation.kind) {
            RegulationKind.GENERAL ->
                execute(ActionGlobalToContent())
            RegulationKind.PRIVACY_POLICY ->
                execute(ActionToPrivacyPolicy())
            RegulationKind.HOSTING, RegulationKind.SUBSCRIPTION, RegulationKind.REVIEW_RULES,
            RegulationKind.LOYALTY_PROGRAM, RegulationKind.SPECIAL_FORCES ->
                execute(ActionGlobalToContent(regulation.kind))
            RegulationKind.QUIZ -> {
                // The quiz id is the first of the other elements, or failing that the first active
                // element.
                val quizId =
                    regulation.otherElements.getOrNull(0)?.id
                        ?: regulation.activeElements.getOrNull(0)?.id
                if (quizId != null) {
                    execute(ActionGlobalToForm(quizId))
                } else {
                    // With no element to take an id from, nothing is opened and the case is only
                    // logged.
                    c_2.a.l("Quiz regulation is empty")
                }
            }
            RegulationKind.FUTURE_REGULATIONS, RegulationKind.SPECIAL_CAMPAIGN, RegulationKind.PROMOTION ->
                execute(ActionGlobalToWebViewFragment(regulation.title, regulation))
            RegulationKind.NEWSLETTER, RegulationKind.UDO, RegulationKind.DIGITAL_ACCESSIBILITY ->
                execute(ActionGlobalToForm(regulationKind = regulation.kind))
            RegulationKind.DECLARATION -> {
                // A declaration with exactly one other element opens its PDF directly; with zero
                // or several it falls back to the web view.
                if (regulation.otherElements.count() == 1) {
                    val element = regulation.otherElements.first()
                    // A missing in-app URL is passed on as an empty string.
                    execute(ActionGlobalToPdfFragment(element.title, element.inAppUrl ?: ""))
                } else {
                    execute(ActionGlobalToWebViewFragment(regulation.title, regulation))
                }
            }
            else -> c_2.a.l("Unknown regulation kind: ${regulation.kind}")
        }
    }

    private fun loadData() {
        launchInViewModelScope("loadData", showLoaderFlag = true) {
            isLoading.value = true
            // A failed request goes to the shared exception handler and leaves the current list in
            // place.
            runCatching { screenRepository.getRegulations().await() }.apply {
                exceptionOrNull()?.let { handleCoroutineException(it) }
                getOrNull()?.let {
                    regulations.value = it
                }
            }
            // Loading is cleared after both success and failure, because failures are caught
            // above.
            isLoading.value = false
        }
    }
}
