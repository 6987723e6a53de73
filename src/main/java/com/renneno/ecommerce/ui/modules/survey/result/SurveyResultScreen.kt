/*
 * Connects the survey result view model to stateless UI. SurveyResultScreen passes the view
 * model's resultType and survey, with navigateToQueryLink and navigateToDashboard as callbacks.
 * SurveyResultContent then resolves colors inside a Scaffold.
 */
package com.renneno.ecommerce.ui.modules.survey.result

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.renneno.ecommerce.data.api.models.Survey
import app.survey.SurveyResultViewModel
import app.survey.navigateToDashboard
import app.survey.navigateToQueryLink
import theme.AppColors
import theme.White
import util.ColorParser

@Composable
fun SurveyResultScreen(viewModel: SurveyResultViewModel) {
    SurveyResultContent(
        resultType = viewModel.resultType,
        survey = viewModel.survey,
        onClick = viewModel::navigateToQueryLink,
        onBackClick = viewModel::navigateToDashboard,
    )
}

@Composable
fun SurveyResultContent(
    resultType: SurveyResultType,
    survey: Survey,
    onClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // When the survey has no textColor, the text falls back to white; otherwise the value goes
    // through ColorParser.parse.
    val textColor = survey.textColor?.let(ColorParser::parse) ?: AppColors.White

    Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0)) {

        // This calls a different SurveyResultContent overload that takes backButtonAction and
        // textColor, not this function recursively.
        SurveyResultContent(
            survey = survey,
            backButtonAction = onBackClick,
            textColor = textColor,
            resultType = resultType,
            onClick = onClick
        )
    }
}
