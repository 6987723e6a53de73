/*
 * A Hilt-injected fragment creates a fragment-scoped SurveyStartViewModel with viewModels() and
 * shows SurveyStartScreen with it from the composable handleNavigation override.
 */
package com.renneno.ecommerce.ui.modules.survey.start

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import survey.SurveyStartHiltBase

@AndroidEntryPoint
class SurveyStartFragment : SurveyStartHiltBase() {

    override val viewModel: SurveyStartViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        SurveyStartScreen(viewModel)
    }
}
