/*
 * Loads the regulations list on creation and again on retry, exposing it and a loading flag as
 * LiveData. When a regulation is picked, its kind selects a navigation command posted through the
 * base view model: content, privacy policy, form, web view or PDF. Load failures go to the shared
 * coroutine exception handler and leave the previous list in place.
 */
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
import kotlinx.coroutines.rx3.await
import app.availability.ActionToTerms as ActionGlobalToContent
import app.navigation7.ActionToRegulationElement as ActionGlobalToForm
import app.availability.ActionToRegulationsGroup as ActionGlobalToWebViewFragment
import timber.log.Timber

@HiltViewModel
class RegulationsViewModel @Inject constructor(
    private val screenRepository: ScreenRepository
) : BaseViewModel() {

    //region data

    val isLoading = MutableLiveData<Boolean>()

    val regulations = MutableLiveData<List<Regulation>>()

    //endregion

    init {
        // Loading starts at construction, so the list is usually requested before the fragment
        // observes it; LiveData then hands the latest value to the new observer.
        loadData()
    }

    override fun retry() {
        loadData()
    }

    fun navigateToCorrectRegulation(regulation: Regulation) {
        when (regulation.kind) {
            RegulationKind.GENERAL ->
                postCommand(ActionGlobalToContent(regulation.kind))
            RegulationKind.PRIVACY_POLICY ->
                postCommand(ActionToPrivacyPolicy())
            RegulationKind.HOSTING, RegulationKind.SUBSCRIPTION, RegulationKind.REVIEW_RULES,
            RegulationKind.LOYALTY_PROGRAM, RegulationKind.SPECIAL_FORCES ->
                postCommand(ActionGlobalToContent(regulation.kind))
            // The first otherElements id is preferred, with activeElements as the fallback; if
            // both lists are empty, only a warning is logged.
            RegulationKind.QUIZ -> {
                val quizId =
                    regulation.otherElements.getOrNull(0)?.id
                        ?: regulation.activeElements.getOrNull(0)?.id
                if (quizId != null) {
                    postCommand(ActionGlobalToForm(quizId, RegulationKind.UNKNOWN))
                } else {
                    Timber.w("Quiz regulation is empty")
                }
            }
            RegulationKind.FUTURE_REGULATIONS, RegulationKind.SPECIAL_CAMPAIGN, RegulationKind.PROMOTION ->
                postCommand(ActionGlobalToWebViewFragment(regulation.title, regulation))
            // These kinds pass no element id, only -1 together with their own kind, unlike QUIZ,
            // which passes a real id with UNKNOWN.
            RegulationKind.NEWSLETTER, RegulationKind.UDO, RegulationKind.DIGITAL_ACCESSIBILITY ->
                postCommand(ActionGlobalToForm(-1, regulationKind = regulation.kind))
            RegulationKind.DECLARATION -> {
                // Exactly one element opens straight as a PDF, with a missing inAppUrl passed as
                // an empty string; zero or several elements open the web view.
                if (regulation.otherElements.count() == 1) {
                    val element = regulation.otherElements.first()
                    postCommand(ActionGlobalToPdfFragment(element.title, element.inAppUrl ?: ""))
                } else {
                    postCommand(ActionGlobalToWebViewFragment(regulation.title, regulation))
                }
            }
            else -> Timber.w("Unknown regulation kind: ${regulation.kind}")
        }
    }

    private fun loadData() {
        launchInViewModelScope("loadData") {
            isLoading.value = true
            // Because runCatching wraps a failed await, the flag below is still reset; an error
            // goes to handleCoroutineException, while success replaces the list.
            runCatching { screenRepository.getRegulations().await() }.apply {
                exceptionOrNull()?.let { handleCoroutineException(it) }
                getOrNull()?.let {
                    regulations.value = it
                }
            }
            isLoading.value = false
        }
    }
}
