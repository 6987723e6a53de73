package com.renneno.ecommerce.ui.modules.survey.start

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.SurveyRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import survey.SurveyStartFragmentArgs
import survey.SurveyStartUiState
import surveystart.SurveyStartEvent
import usecases.MarkSurveyAsDisplayedUseCase

class SurveyStartViewModel(
    private val surveyRepository: SurveyRepository,
    private val markSurveyAsDisplayedUseCase: MarkSurveyAsDisplayedUseCase,
    private val analytics: Analytics,
    private val accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val args = SurveyStartFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val mutableState = MutableStateFlow(
        SurveyStartUiState(
            survey = args.survey,
            isLoadingSurvey = false,
            isLoadingQuestions = false,
            isLoadingSurveyError = false,
            isLoadingQuestionsError = false,
            questions = emptyList(),
        ),
    )

    val uiState = mutableState.asStateFlow()

    /**
     * Loading starts as soon as the view model is built, and again from onInit, so the same
     * requests can run more than once.
     */
    init {
        loadData()
    }

    override fun onInit() {
        loadData()
    }

    fun onEvent(event: SurveyStartEvent) = SurveyStartScreenEventHandler(this).invoke(event)

    /**
     * Loads the survey data either by survey ID or by survey's query link.
     */
    private fun loadData() {
        launchInViewModelScope("load_survey_data", true) {
            // coroutineScope waits for both requests; if either fails, the other is cancelled and
            // the failure reaches the launch block.
            coroutineScope {
                // A blank query link is treated as absent and passed on as null.
                val queryLink = args.queryLink?.takeIf { it.isNotBlank() }
                val deferredSurveyCall = async {
                    if (queryLink != null) surveyRepository.getCurrentSurvey("", queryLink) else surveyRepository.getSurvey("", args.surveyId)
                }
                val deferredQuestionsCall = async {
                    // Questions are fetched by the survey id, while the survey itself is fetched by
                    // query link, or by survey id when there is none.
                    surveyRepository.getSurveyQuestions(args.surveyId)
                }
                // The loaded survey replaces the one of the navigation arguments (kept when none is found), and is
                // marked as shown so that it is not offered again.
                val survey = deferredSurveyCall.await() ?: args.survey
                val questions = deferredQuestionsCall.await()
                survey?.let { markSurveyAsDisplayedUseCase(it.id) }
                mutableState.update { it.copy(survey = survey, questions = questions) }
            }
        }
    }
}
