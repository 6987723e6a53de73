/*
 * Shows one survey question in Compose over a vertical gradient: the title, then tappable answer
 * rows for closed questions or a photo picker for any other kind. SurveyQuestionScreen collects
 * the view model's state and passes each snapshot, plus the view model's onEvent, into
 * SurveyQuestionContent, which sends events back. To pick a photo, a bottom sheet offers two
 * routes. The camera route asks for permission, sends CreateTempImage, and starts the camera once
 * the state carries cameraImageUriForAction; the gallery route sends ImageSelected directly.
 * Closed questions with a positive secondsTimer count down and send NextQuestion at zero.
 */
package com.renneno.ecommerce.ui.modules.survey.question

import android.Manifest
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.renneno.ecommerce.data.api.models.SurveyAnswer
import com.renneno.ecommerce.data.api.models.SurveyQuestionKind
import kotlinx.coroutines.delay
import pl.com.renneno.ecommerce.R
import app.compose3.CreateTempImage
import app.compose3.ImageRemoved
import app.compose3.ImageSelected
import app.compose3.NextQuestion
import app.compose3.SelectAnswer
import app.compose3.SurveyEvent as SurveyQuestionEvent
import app.compose3.SurveyQuestionUiState
import theme.AppColors
import theme.AppTextStyles
import theme.White
import theme.Black
import theme.bodyMedium
import theme.codeText
import util.ColorParser

/**
 * Empty state of the picker card, shown while no image URI is set; the button's onClick opens the
 * camera/gallery sheet when called from imagePickerPreview.
 */
@Composable
fun imagePickerAddPhoto(onClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_image_add),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.Black
        )
        Text(
            text = stringResource(R.string.survey_image_picker_add_photo),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            text = stringResource(R.string.survey_image_picker_max_size),
            color = AppColors.Black.copy(alpha = 0.8f),
            textAlign = TextAlign.Center,
            style = AppTextStyles.codeText
        )
        Spacer(Modifier.height(8.dp))
        Button(
            onClick = onClick,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.Black,
                contentColor = AppColors.White
            )
        ) {
            Text(text = stringResource(R.string.survey_image_picker_choose_photo))
        }
    }
}

/**
 * Picks the card's content by whether uri is null, so clearing the image returns it to the
 * add-photo state. A size error is shown below the card as a string resource id.
 */
@Composable
private fun imagePickerPreview(
    uiState: SurveyQuestionUiState,
    uri: Uri?,
    onSelect: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = AppColors.White
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                if (uri == null) {
                    imagePickerAddPhoto(onSelect)
                } else {
                    imagePickerPhotoAdded(uri, onSelect, onClear)
                }
            }
        }

        // The content lambda still runs during the exit animation, when imageSizeError is already
        // null, so the inner let just omits the text then.
        AnimatedVisibility(visible = uiState.imageSizeError != null) {
            uiState.imageSizeError?.let { error ->
                Text(
                    text = stringResource(error),
                    color = AppColors.White,
                    style = AppTextStyles.codeText
                )
            }
        }
    }
}

/**
 * Filled state of the picker card: an 88dp cropped thumbnail with a round remove button that calls
 * onClear, and a change button that calls onSelect to reopen the source sheet.
 */
@Composable
internal fun imagePickerPhotoAdded(
    uri: Uri,
    onSelect: () -> Unit,
    onClear: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            AsyncImage(
                model = uri,
                contentDescription = null,
                modifier = Modifier.size(88.dp).clip(RoundedCornerShape(11.dp)),
                contentScale = ContentScale.Crop
            )
            // Remove button in the corner of the preview
            Surface(
                onClick = onClear,
                modifier = Modifier.align(Alignment.TopEnd).size(32.dp).padding(4.dp),
                shape = CircleShape,
                color = AppColors.Black
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = AppColors.White
                )
            }
        }
        Text(
            text = stringResource(R.string.survey_image_picker_photo_added),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            text = stringResource(R.string.survey_image_picker_max_size),
            color = AppColors.Black.copy(alpha = 0.8f),
            textAlign = TextAlign.Center,
            style = AppTextStyles.codeText
        )
        Spacer(Modifier.height(8.dp))
        Button(
            onClick = onSelect,
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.Black,
                contentColor = AppColors.White
            )
        ) {
            Text(text = stringResource(R.string.survey_image_picker_change_photo))
        }
    }
}

/**
 * Bottom sheet offering camera or gallery. It only reports choices; the caller hides it by
 * dropping it from composition, so each caller callback resets its own flag before launching.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun imagePickerOptions(
    onDismiss: () -> Unit,
    onCamera: () -> Unit,
    onGallery: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(0.dp),
        dragHandle = { BottomSheetDefaults.DragHandle(color = AppColors.Black) }
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(
                text = stringResource(R.string.survey_image_picker_camera),
                modifier = Modifier.fillMaxWidth().clickable(onClick = onCamera).padding(vertical = 16.dp)
            )
            Text(
                text = stringResource(R.string.survey_image_picker_gallery),
                modifier = Modifier.fillMaxWidth().clickable(onClick = onGallery).padding(vertical = 16.dp)
            )
        }
    }
}

/**
 * Bold full-width text with 16dp side padding and a 4dp gap after it; used for both the countdown
 * number and the question title.
 */
@Composable
internal fun labelText(
    color: Color,
    text: String,
    textAlign: TextAlign
) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = color,
        textAlign = textAlign,
        style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold)
    )
    Spacer(Modifier.height(4.dp))
}

/**
 * Draws one answer row and, once any answer is chosen, marks it. All rows read the same
 * selectedAnswer and correct-id list from uiState, so they switch together.
 */
@Composable
private fun answerOption(
    uiState: SurveyQuestionUiState,
    answer: SurveyAnswer,
    onSelect: (SurveyAnswer) -> Unit,
    modifier: Modifier
) {
    val selectedAnswer = uiState.selectedAnswer
    // Correct ids are looked up by the current question's id; with no entry the list is empty, and
    // any selection then counts as wrong.
    val correctAnswerIds = uiState.correctAnswers[uiState.currentQuestion.id].orEmpty()
    val isSelected = selectedAnswer != null && selectedAnswer == answer.id
    val isCorrect = correctAnswerIds.contains(answer.id)
    // isWrong describes the selected answer, not this row, so it has the same value on every row;
    // it is paired with isSelected below so only the chosen row gets the cross.
    val isWrong = selectedAnswer != null && !correctAnswerIds.contains(selectedAnswer)
    // Before any selection every row is 0.75 alpha; afterwards only the chosen row is opaque.
    val alpha = if (selectedAnswer != null && selectedAnswer == answer.id) 1f else 0.75f
    Surface(
        selected = selectedAnswer != null && selectedAnswer == answer.id,
        onClick = { onSelect(answer) },
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(56.dp),
        color = AppColors.White.copy(alpha = alpha)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = answer.title,
                modifier = Modifier.weight(1f),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
            // Once an answer is chosen, mark the correct one and a wrong choice
            if (selectedAnswer != null) {
                // Example: correct ids [2] and selected 3 gives a check on row 2, a cross on row
                // 3, nothing on row 1; selecting 2 gives only the check on row 2.
                if (isCorrect) {
                    Icon(imageVector = Icons.Default.Check, contentDescription = null, tint = AppColors.Black)
                } else if (isSelected && isWrong) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = AppColors.Black)
                }
            }
        }
    }
}

/**
 * Holds the screen-local state (gradient colors, countdown, sheet flag), wires the three
 * activity-result launchers to events, and lays out the question.
 */
@Composable
private fun SurveyQuestionContent(
    uiState: SurveyQuestionUiState,
    onEvent: (SurveyQuestionEvent) -> Unit
) {
    // remember has no key, so these initial values are computed only on first composition; later
    // questions update them in the effect below. Missing survey colors fall back to a fixed blue
    // and white.
    var topColor by remember {
        mutableStateOf(uiState.survey.gradientColorTop?.let { ColorParser.parse(it) } ?: Color(0xFF0314EE))
    }
    var bottomColor by remember {
        mutableStateOf(uiState.survey.gradientColorBottom?.let { ColorParser.parse(it) } ?: AppColors.White)
    }
    // A null secondsTimer is treated as 0, which means no countdown.
    var remainingSeconds by remember { mutableIntStateOf(uiState.survey.secondsTimer ?: 0) }
    var showImagePickerOptions by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val question = uiState.currentQuestion

    // Counts down the time limit of a closed question
    LaunchedEffect(question) {
        // Keyed on question, so a new question cancels the previous loop and restarts from the
        // full timer.
        remainingSeconds = uiState.survey.secondsTimer ?: 0
        // Returning early here skips NextQuestion entirely for untimed or non-closed questions.
        if (remainingSeconds <= 0 || uiState.currentQuestion.kind != SurveyQuestionKind.CLOSED) return@LaunchedEffect
        // With secondsTimer 10 this runs ten one-second steps, 10 down to 0, then advances. The
        // loop does not look at selectedAnswer, so the question moves on when time runs out
        // whether or not an answer was chosen.
        while (remainingSeconds > 0) {
            delay(1_000)
            remainingSeconds--
        }
        // Reached only if the effect was not cancelled first by a question change or by leaving
        // composition.
        onEvent(NextQuestion)
    }

    LaunchedEffect(question) {
        // A null color keeps the previous value rather than resetting, so the gradient stays as it
        // was.
        topColor = uiState.survey.gradientColorTop?.let { ColorParser.parse(it) } ?: topColor
        bottomColor = uiState.survey.gradientColorBottom?.let { ColorParser.parse(it) } ?: bottomColor
    }

    // The gradient colors go through animateColorAsState, so a color change fades in rather than
    // jumping.
    val animatedTopColor by animateColorAsState(topColor, label = "top_color")
    val animatedBottomColor by animateColorAsState(bottomColor, label = "bottom_color")
    // Text color comes from the question itself, falling back to white.
    val textColor by animateColorAsState(
        question.textColor?.let { ColorParser.parse(it) } ?: AppColors.White,
        label = "text_color"
    )

    // A denied permission does nothing; CreateTempImage is sent only when granted.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onEvent(CreateTempImage)
    }
    // TakePicture writes into the URI it was launched with; on success that same URI is read back
    // from state and reported as the selected image.
    val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            uiState.cameraImageUriForAction?.let { onEvent(ImageSelected(it)) }
        }
    }
    // GetContent returns null when the user cancels, which is ignored.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            onEvent(ImageSelected(uri))
        }
    }

    // Starts the camera once a file for the photo has been prepared
    LaunchedEffect(uiState.cameraImageUriForAction) {
        // Fires when the URI changes; a non-null value launches the camera, and a null one does
        // nothing. Setting the same URI again would not relaunch.
        uiState.cameraImageUriForAction?.let { takePictureLauncher.launch(it) }
    }

    // Same condition as the countdown effect, so the number is shown only while a countdown runs.
    val hasCountdown = (uiState.survey.secondsTimer ?: 0) > 0 && question.kind == SurveyQuestionKind.CLOSED

    // The sheet exists only while the flag is true; dismissing or choosing a source clears it.
    if (showImagePickerOptions) {
        imagePickerOptions(
            onDismiss = { showImagePickerOptions = false },
            onCamera = {
                showImagePickerOptions = false
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            },
            onGallery = {
                showImagePickerOptions = false
                galleryLauncher.launch("image/*")
            }
        )
    }

    // Zero content insets give no system-bar padding, so innerPadding adds none for the bars.
    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(animatedTopColor, animatedBottomColor)))
                .padding(innerPadding)
        ) {
            // Scrolls vertically so long titles or many answers stay reachable.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (hasCountdown) {
                    labelText(textColor, remainingSeconds.toString(), TextAlign.Center)
                }
                labelText(textColor, question.title, TextAlign.Center)

                // Closed questions list their answers; every other kind shows the image picker.
                if (question.kind == SurveyQuestionKind.CLOSED) {
                    question.answers.forEach { answer ->
                        answerOption(
                            uiState,
                            answer,
                            { onEvent(SelectAnswer(it.id)) },
                            Modifier.padding(horizontal = 16.dp)
                        )
                    }
                } else {
                    // The select callback only opens the source sheet; the picked image arrives
                    // later through the launcher callbacks as ImageSelected.
                    imagePickerPreview(
                        uiState,
                        uiState.selectedImageUri,
                        { showImagePickerOptions = true },
                        { onEvent(ImageRemoved) },
                        Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
        }
    }
}

/**
 * Entry composable: observes the view model's state and routes all UI events to viewModel.onEvent.
 */
@Composable
fun SurveyQuestionScreen(
    viewModel: SurveyQuestionViewModel
) {
    // Each new state recomposes the content, which is how effects keyed on question or
    // cameraImageUriForAction fire.
    val state by viewModel.readOnlyStateFlow.collectAsState()

    // Back presses call refreshNavigation instead of the default back behavior.
    BackHandler(
        onBack = { viewModel.refreshNavigation() }
    )

    SurveyQuestionContent(
        uiState = state,
        onEvent = viewModel::onEvent
    )
}
