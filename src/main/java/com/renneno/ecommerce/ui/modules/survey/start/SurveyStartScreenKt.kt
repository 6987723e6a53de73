/*
 * Renders the survey start screen from a SurveyStartUiState and reports user actions as
 * SurveyStartEvent values through a single onEvent callback. SurveyStartScreen collects the view
 * model's state and hands it to SurveyStartScaffold, which passes it on to SurveyStartContent to
 * draw. The content shows the survey name, then either a welcome tile or one tile per available
 * count, then the rules and a regulations checkbox. The checkbox state lives only in composition
 * and, together with the question-loading flags, decides what the bottom button receives.
 */
package com.renneno.ecommerce.ui.modules.survey.start

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import common.PrimaryButton
import app.util.parseToComposeColor as toColorOrNull
import app.ui.compose4.LabeledCheckbox
import pl.com.renneno.ecommerce.R
import survey.SurveyStartCompletionListener
import survey.SurveyStartUiState
import surveystart.NavigateToQuestions
import surveystart.PopGraph
import surveystart.SurveyStartEvent
import theme.AppColors
import theme.AppTextStyles
import theme.White
import theme.headingPrimary
import theme.headingSecondary
import theme.bodyLarge
import theme.bodyMedium

@Composable
fun SurveyStartScaffold(
    state: SurveyStartUiState,
    onEvent: (SurveyStartEvent) -> Unit,
) {
    // Zero content insets mean the Scaffold does not pad for system bars, so innerPadding carries
    // only what the Scaffold itself reserves, and this one declares no bars.
    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        SurveyStartContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            state = state,
            onEvent = onEvent,
        )
    }
}

@Composable
fun SurveyStartContent(
    state: SurveyStartUiState,
    onEvent: (SurveyStartEvent) -> Unit,
    modifier: Modifier,
) {
    // Every read of survey below is null-safe, so the screen still draws while the survey is
    // absent.
    val survey = state.survey

    // The fallback to white applies when the survey is null, has no text color, or toColorOrNull
    // yields null for its value.
    val textColor = survey?.textColor?.toColorOrNull() ?: AppColors.White
    // Plain remember, not rememberSaveable, so the acceptance resets to false whenever this
    // composable leaves composition or the activity is recreated.
    var isRegulationsAccepted by remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        // Sends PopGraph so the caller can close the flow; the icon uses the same tint as the text
        // so it matches the survey colors.
        IconButton(
            onClick = { onEvent(PopGraph) },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 16.dp),
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = textColor,
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                    ),
                textAlign = TextAlign.Center,
                text = (survey?.name ?: "").uppercase(),
                color = textColor,
                style = AppTextStyles.headingPrimary.copy(
                    fontWeight = FontWeight.SemiBold
                ),
            )
            Spacer(modifier = Modifier.height(28.dp))
            val welcomeContent = survey?.welcomeContent
            // The survey null check lets the compiler smart-cast survey to non-null inside this
            // branch, so contentBackgroundColor can be read without safe calls.
            if (survey != null && !welcomeContent.isNullOrBlank()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                        )
                        .background(
                            // default tile color when the survey has none or it can't be parsed
                            color = survey.contentBackgroundColor?.toColorOrNull() ?: Color(0xFF2C60FC),
                            shape = RoundedCornerShape(8.dp),
                        )
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = welcomeContent,
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.bodyMedium.copy(
                            fontWeight = FontWeight.Medium
                        ),
                    )
                }
            } else {
                // Shown when there is no non-blank welcome text; with a null survey the list below
                // is empty and only the padded column remains.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                        ),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // listOfNotNull keeps only present values in this order, so with daysCount and
                    // chancesCount set and surveysCount null, two tiles are drawn, days first;
                    // unlike the other texts these use fixed white, not textColor.
                    listOfNotNull(survey?.daysCount, survey?.surveysCount, survey?.chancesCount).forEach { number ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = survey?.contentBackgroundColor?.toColorOrNull() ?: Color(0xFF2C60FC),
                                    shape = RoundedCornerShape(8.dp),
                                )
                                .padding(
                                    vertical = 12.dp,
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = number.uppercase(),
                                color = AppColors.White,
                                textAlign = TextAlign.Center,
                                style = AppTextStyles.headingSecondary.copy(
                                    fontWeight = FontWeight.SemiBold
                                ),
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                    ),
                text = survey?.surveyRules ?: "",
                color = textColor,
                textAlign = TextAlign.Center,
                style = AppTextStyles.bodyLarge,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // regulations
            val regulationsText = buildAnnotatedString {
                val regulationsLabel = stringResource(R.string.survey_start_regulations_label)
                val regulationsLink = stringResource(R.string.survey_start_regulations_label_link)
                append(regulationsLabel)
                // the link part is looked up inside the full label
                val linkStart = regulationsLabel.indexOf(regulationsLink)
                // The clickable range covers exactly the link substring: for example, if the link
                // text starts at index 9 and has 5 characters, start is 9 and end is 14.
                addLink(
                    LinkAnnotation.Clickable(
                        tag = "REGULATION",
                        styles = TextLinkStyles(
                            style = SpanStyle(textDecoration = TextDecoration.Underline),
                        ),
                        linkInteractionListener = SurveyStartCompletionListener(state, onEvent),
                    ),
                    start = linkStart,
                    end = regulationsLink.length + linkStart,
                )
            }
            // Toggling only flips the local flag; nothing is sent to the view model here.
            LabeledCheckbox(
                checked = isRegulationsAccepted,
                onClick = { isRegulationsAccepted = !isRegulationsAccepted },
                label = regulationsText,
                color = textColor,
            )
        }
        // Placed after the Column in the Box, so it is drawn on top, aligned to the bottom; its
        // click sends NavigateToQuestions. The boolean passed is true only when the questions have
        // not failed to load and the regulations are ticked; isLoadingQuestions is passed right
        // after it.
        PrimaryButton(
            { onEvent(NavigateToQuestions) },
            0.dp,
            Modifier.align(Alignment.BottomCenter),
            !state.isLoadingQuestionsError && isRegulationsAccepted,
            state.isLoadingQuestions,
            AppColors.White,
        ) {
            Text(text = stringResource(R.string.survey_start_button_label))
        }
    }
}

@Composable
fun SurveyStartScreen(
    viewModel: SurveyStartViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates stop reaching the UI in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Passing viewModel::onEvent routes every screen event through the view model's event handler.
    SurveyStartScaffold(
        state = state,
        onEvent = viewModel::onEvent,
    )
}
