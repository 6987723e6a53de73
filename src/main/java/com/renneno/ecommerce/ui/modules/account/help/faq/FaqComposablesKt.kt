/*
 * Renders the FAQ screen and its expandable answer rows with a yes/no feedback flow. FaqScreen
 * collects the view model's state with lifecycle awareness and passes it, with the view model's
 * onEvent, to FaqContent, which places a top bar and the body inside a Scaffold. Each FaqItem
 * keeps its own expanded flag and a FeedbackStage holder that starts at Question, and shares that
 * holder and a BringIntoViewRequester with its feedback section. FeedbackContent crossfades
 * between stages, while FeedbackQuestion, FeedbackOptionButton and FeedbackForm draw the question
 * buttons and the free-text form.
 */
@file:JvmName("FaqComposablesKt")

package com.renneno.ecommerce.ui.modules.account.help.faq

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.widgets.composables.AppTextField
import buttons.AppButton
import components.appTextFieldColors
import theme.AppColors
import theme.AppTextStyles
import pl.com.renneno.ecommerce.R
import app.faq.FaqEvent
import app.faq.FaqUiModel
import app.faq.FaqUiState
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Forwards all three callbacks unchanged to FeedbackStageContent and adds only the stage
 * transition around it.
 */
@Composable
fun FeedbackContent(
    stage: FeedbackStage,
    onRateSelected: (FeedbackStage) -> Unit,
    onCloseClick: () -> Unit,
    onRetryClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // AnimatedContent keeps the outgoing stage on screen while it fades out and the new one
        // fades in, so both can render briefly. The lambda's stage shadows the parameter and must
        // be the one used, so each half draws its own stage.
        AnimatedContent(
            targetState = stage,
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
            label = "",
        ) { stage ->
            FeedbackStageContent(
                targetStage = stage,
                onRateSelected = onRateSelected,
                onCloseClick = onCloseClick,
                onRetryClick = onRetryClick,
            )
        }
    }
}

@Composable
fun FaqItem(
    item: FaqUiModel,
    isExpanded: Boolean,
    showFeedback: Boolean,
    onClick: () -> Unit,
    onRateSelected: (String) -> Unit,
    isSucceeded: Boolean = false,
) {
    // The row's visibility follows this local flag, not isExpanded, which only resets the feedback
    // stage, so a parent changing isExpanded does not open or close the row. It starts false on
    // each new composition.
    var expanded by remember { mutableStateOf(false) }
    // Chevron angle animates from 0 when closed to 180 degrees when open, so the down arrow points
    // up while expanded.
    val rotationState by animateFloatAsState(if (expanded) 180f else 0f)
    // Header bottom padding shrinks from 16.dp to 8.dp on expand, which tightens the gap to the
    // answer below.
    val paddingAnimation by animateDpAsState(
        targetValue = if (expanded) 8.dp else 16.dp,
    )
    // Passed to FeedbackSection as requester. The header click calls bringIntoView on it right
    // after expanding.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // bringIntoView suspends, so the click handler needs this composition-bound scope. Its
    // coroutines are cancelled when the item leaves composition.
    val scope = rememberCoroutineScope()
    // Passed as the MutableState itself, so this row and FeedbackSection read and write one shared
    // stage value.
    val state = remember { mutableStateOf(FeedbackStage.Question) }
    // Keyed on isExpanded, so the effect reruns each time the flag changes; when it turns false
    // the feedback flow goes back to Question, and reopening starts again from the question.
    LaunchedEffect(key1 = isExpanded) {
        if (!isExpanded) {
            state.value = FeedbackStage.Question
        }
    }
    // The stand-in took this answer's vote: the feedback goes on to its thank-you stage.
    LaunchedEffect(key1 = isSucceeded) { FaqItemFeedbackEffect(isSucceeded, state).invokeSuspend() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .background(AppColors.White),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The toggle flips the local flag and, on collapse, puts the feedback back to
                    // its question; onClick is not called here, it is
                    // passed down as the close action of the feedback section.
                    expanded = !expanded
                    // The bring-into-view request is launched as soon as expanded flips, while
                    // AnimatedVisibility is only starting to grow the section.
                    if (expanded) {
                        scope.launch { bringIntoViewRequester.bringIntoView() }
                    } else {
                        state.value = FeedbackStage.Question
                    }
                }
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = paddingAnimation),
        ) {
            // weight(1f) gives the question all the width left after the 4.dp spacer and 16.dp
            // icon, so long questions wrap instead of pushing the chevron out.
            Text(
                text = item.question,
                modifier = Modifier
                    .weight(1f),
                color = AppColors.Black,
                style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Rotation is applied through graphicsLayer at draw time, so the animated angle does
            // not force a relayout on each frame.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .graphicsLayer { rotationZ = rotationState },
                tint = AppColors.Black,
            )
        }
        // Uses AnimatedVisibility's default enter and exit. The callbacks are forwarded under
        // other names: onClick becomes onSubmit and onRateSelected becomes onDismiss.
        AnimatedVisibility(visible = expanded) {
            FeedbackSection(
                item = item,
                showFeedback = showFeedback,
                onSubmit = onClick,
                onDismiss = onRateSelected,
                requester = bringIntoViewRequester,
                stageState = state,
            )
        }
    }
}

@Composable
fun FaqScreen(viewModel: FaqViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, then
    // resumes from the latest state value.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // FaqContent depends only on the state and a callback, not on the view model itself.
    FaqContent(uiState, viewModel::onEvent)
}

@Composable
fun FaqContent(
    uiState: FaqUiState,
    onEvent: (FaqEvent) -> Unit,
) {
    // The back action only emits FaqEvent.OnBackClick; whoever receives onEvent decides what it
    // does. The title is a fixed literal.
    Scaffold(
        topBar = {
            ScreenComposables(title = "Faq", onBackClick = { onEvent(FaqEvent.OnBackClick) })
        },
        containerColor = AppColors.Swatch3,
    ) {
        // The Scaffold's inner padding is handed on as padding, and the content must apply it to
        // stay clear of the top bar.
        ScreenLambda(
            padding = it,
            uiState = uiState,
            onEvent = onEvent,
        )
    }
}

@Composable
fun FeedbackOptionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The same interaction source is read here and given to TextButton, so isPressed reflects
    // presses on this button only.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressed shows the darker border on an Outline fill. Idle shows an Outline border on a
    // transparent fill. The text stays black either way.
    val borderColor = if (isPressed) AppColors.OutlinePressed else AppColors.Outline
    val containerColor = if (isPressed) AppColors.Outline else Color.Transparent
    val textColor = AppColors.Black
    val buttonColors =
        ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = textColor,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = AppColors.DisabledContent,
        )

    // Zero content padding keeps the label from being squeezed inside the narrow 75.dp widths the
    // callers pass.
    TextButton(
        onClick = onClick,
        modifier = modifier.height(44.dp),
        shape = RoundedCornerShape(8.dp),
        colors = buttonColors,
        border = BorderStroke(1.dp, borderColor),
        contentPadding = PaddingValues(0.dp),
        interactionSource = interactionSource,
    ) {
        Text(
            text = text,
            color = textColor,
        )
    }
}

@Composable
fun FeedbackQuestion(onYesClick: () -> Unit, onNoClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.faq_feedback_question),
            modifier = Modifier
                .padding(bottom = 8.dp),
            color = AppColors.Black,
            style = AppTextStyles.titleMedium,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            FeedbackOptionButton(
                text = stringResource(id = R.string.general_yes).uppercase(Locale.ROOT),
                onClick = { onYesClick() },
                modifier = Modifier.width(75.dp),
            )
            FeedbackOptionButton(
                text = stringResource(id = R.string.general_no).uppercase(Locale.ROOT),
                onClick = { onNoClick() },
                modifier = Modifier.width(75.dp),
            )
        }
    }
}

@Composable
fun FeedbackForm(
    onSubmit: (String) -> Unit,
) {
    // The typed text is local and not saved across configuration changes, so it resets whenever
    // the form leaves composition.
    var feedback by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // minLines and maxLines are both 3, which fixes the field at three lines high; longer
        // input scrolls inside it.
        AppTextField(
            value = feedback,
            onValueChange = {
                feedback = it
            },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.faq_feedback_question),
            placeholder = stringResource(R.string.survey_question_open_placeholder),
            maxLines = 3,
            minLines = 3,
            colors = appTextFieldColors(
                textColor = AppColors.Outline,
                labelColor = AppColors.Outline,
                focusedBorderColor = AppColors.Outline,
                unfocusedBorderColor = AppColors.FieldAccent,
                cursorColor = AppColors.Outline,
            ),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Submits the current text as is: empty or whitespace-only input reaches onSubmit
        // unchanged, because nothing here trims or checks it.
        AppButton(
            text = stringResource(R.string.general_forward).uppercase(Locale.ROOT),
            onClick = { onSubmit(feedback) },
            modifier = Modifier.width(98.dp),
            shape = RoundedCornerShape(80.dp),
            textStyle = AppTextStyles.labelLarge.copy(fontWeight = FontWeight.Bold),
        )
    }
}
