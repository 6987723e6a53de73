/*
 * A Hilt-injected fragment gets a fragment-scoped SurveyResultViewModel through viewModels() and
 * renders SurveyResultScreen with it from its composable handleNavigation override.
 */
package com.renneno.ecommerce.ui.modules.survey.result

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.survey.HiltSurveyResultBase
import app.survey.SurveyResultViewModel

@AndroidEntryPoint
class SurveyResultFragment : HiltSurveyResultBase() {

    override val viewModel: SurveyResultViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        SurveyResultScreen(viewModel)
    }
}
