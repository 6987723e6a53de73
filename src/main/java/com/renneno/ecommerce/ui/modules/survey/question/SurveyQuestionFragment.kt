/*
 * Hosts the survey question screen in a fragment. Its view model is scoped to the fragment, shown
 * to the base class under its general type, and handed to SurveyQuestionScreen when
 * handleNavigation runs.
 */
package com.renneno.ecommerce.ui.modules.survey.question

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.compose3.HiltComponentFragment as BaseComposeFragment

class SurveyQuestionFragment : BaseComposeFragment() {
    private val surveyViewModel by viewModels<SurveyQuestionViewModel>()

    /**
     * The same lazily created instance is returned, so the base class and the screen share one
     * view model.
     */
    override val viewModel: BaseViewModel get() = surveyViewModel

    @Composable
    override fun handleNavigation() {
        SurveyQuestionScreen(
            viewModel = surveyViewModel,
        )
    }
}
