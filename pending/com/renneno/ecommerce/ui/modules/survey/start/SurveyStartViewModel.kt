/*
 * Loads a survey for the start screen, publishes its progress and errors through a state flow, and
 * posts navigation commands based on the outcome. The single loadData coroutine first resolves an
 * optional kind from account preferences, then the survey, and only for an available survey marks
 * it displayed, logs analytics and fetches its questions. A missing survey pops the graph, and an
 * unavailable one opens the result screen with WAIT.
 */
package com.renneno.ecommerce.ui.modules.survey.start

import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.SurveyRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.base.viewmodel.postCommand
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.ui.lambda.NavigateAction
import pl.com.renneno.ecommerce.R
import survey.ActionToSurveyResultFragment
import survey.SurveyStartArgs
import survey.SurveyStartUiState

internal class SurveyStartViewModel(
    private val surveyRepository: SurveyRepository,
    private val accountRepository: AccountRepository,
    private val args: SurveyStartArgs,
    private val markSurveyAsDisplayedUseCase: MarkSurveyAsDisplayedUseCase,
    private val analytics: AppAnalytics,
) : BaseViewModel() {

    val mutableState = MutableStateFlow(SurveyStartUiState())

    fun loadData() = launch {
        // Both loading flags start true and are cleared separately, since the two loading steps
        // finish at different times.
        mutableState.update {
            it.copy(isLoadingSurvey = true, isLoadingQuestions = true)
        }

        // get kind; any failure other than cancellation falls back to no kind
        val kind = try {
            // A kind printing as "Premium" becomes "premium"; a null or blank value yields null.
            accountRepository.getUserDataPreferences().kind
                ?.toString()
                ?.lowercase()
                ?.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            if (e is CancellationException) {
                // ensureActive rethrows only if this job is cancelled, so real cancellation stops
                // loading while other cancellations fall back to null.
                coroutineContext.ensureActive()
            }
            null
        }

        // load survey
        val result = runCatching {
            // Precedence: a survey passed in args, then a lookup by id, with -1 meaning no id,
            // then the current survey for the query link.
            args.survey ?: if (args.surveyId != -1) surveyRepository.getSurvey(kind, args.surveyId)
            else surveyRepository.getCurrentSurvey(kind, args.queryLink)
        }

        result.exceptionOrNull()?.let { handleCoroutineException(it) }

        val survey = result.getOrNull()
        mutableState.update {
            it.copy(
                survey = survey,
                isLoadingSurvey = false,
                isLoadingSurveyError = result.isFailure,
            )
        }
        // A failed load also lands here, because getOrNull gives null on failure.
        if (survey == null) {
            mutableState.update { it.copy(isLoadingSurvey = false) }
            postCommand(
                NavigateAction(
                    actionId = R.id.action_pop_graph
                )
            )
            return@launch
        }

        val id = survey.id
        // A null availability counts as unavailable.
        if (survey.available != true) {
            postCommand(
                ActionToSurveyResultFragment(
                    survey = survey,
                    resultType = SurveyResultType.WAIT,
                )
            )
            return@launch
        }

        // These run before the questions load, so they happen even if that fetch fails.
        markSurveyAsDisplayedUseCase(id)
        analytics.logSurveyStart(id)

        // load questions
        val questionsResult = runCatching {
            surveyRepository.getSurveyQuestions(id)
        }

        questionsResult.exceptionOrNull()?.let { handleCoroutineException(it) }

        mutableState.update {
            it.copy(
                isLoadingQuestions = false,
                isLoadingQuestionsError = questionsResult.isFailure || result.isFailure,
                questions = questionsResult.getOrNull().orEmpty(),
            )
        }
    }
}
