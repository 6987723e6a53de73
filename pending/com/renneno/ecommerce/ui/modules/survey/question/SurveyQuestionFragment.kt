package com.renneno.ecommerce.ui.modules.survey.question

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import screens.BaseComposeFragment

class SurveyQuestionFragment : BaseComposeFragment() {
    /**
     * The view model is scoped to this fragment, and getViewModel returns that same instance.
     */
    private val surveyViewModel by viewModels<SurveyQuestionViewModel>()

    override fun getViewModel(): BaseViewModel = surveyViewModel

    @Composable
    override fun Content() {
        SurveyQuestionScreen(
            surveyViewModel = surveyViewModel,
        )
    }
}
