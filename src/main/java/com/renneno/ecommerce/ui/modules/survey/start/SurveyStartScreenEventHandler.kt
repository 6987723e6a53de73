/*
 * Turns survey start events into navigation commands posted to the view model: popping the graph,
 * opening the questions with the current survey, or opening a regulation element. Because it
 * implements a function type, an instance can be passed anywhere a (SurveyStartEvent) -> Unit
 * callback is expected.
 */
package com.renneno.ecommerce.ui.modules.survey.start

import com.renneno.ecommerce.data.api.enums.RegulationKind
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import app.navigation7.ActionToRegulationElement
import survey.ActionToSurveyQuestionFragment
import surveystart.NavigateToQuestions
import survey.NavigateToRegulations
import surveystart.PopGraph
import surveystart.SurveyStartEvent
import pl.com.renneno.ecommerce.R.id as ResourceIds

class SurveyStartScreenEventHandler(
    private val viewModel: SurveyStartViewModel,
) : (SurveyStartEvent) -> Unit {
    override fun invoke(event: SurveyStartEvent) {
        when (event) {
            PopGraph -> viewModel.postCommand(NavigateAction(ResourceIds.action_pop_graph))
            NavigateToQuestions -> {
                val state = viewModel.uiState

                // Nothing is posted unless the state holds at least one question and a non-null
                // survey. The question list is converted to an array for the navigation arguments.
                if (state.value.questions.isNotEmpty()) {
                    state.value.survey?.let {
                        viewModel.postCommand(
                            direction = ActionToSurveyQuestionFragment(
                                survey = it,
                                questions = state.value.questions.toTypedArray()
                            )
                        )
                    }
                }
            }

            is NavigateToRegulations -> viewModel.postCommand(direction = ActionToRegulationElement(
                regulationElementId = event.regulationId,
                regulationKind = RegulationKind.UNKNOWN
            ))
        }
    }

}
