/*
 * Builds the ambassador details screen in Jetpack Compose from a view model's state.
 * AmbassadorDetailsScreen collects that state and hands it to AmbassadorDetailsContent, which
 * draws a top bar with the name and one CardHeader per content block. When the state asks for
 * activation, the screen also opens a modal bottom sheet holding AmbassadorCard. Data moves one
 * way: state comes down from viewModel.state, and user actions go back up as
 * AmbassadorDetailsEvent values through onEvent. EnabledStateContent, LabeledText and InfoText
 * take plain values and read no view model state.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details

import ambassador.details.AmbassadorCardTemplateUiModel
import ambassador.details.AmbassadorContentBlockUiModel
import ambassador.details.AmbassadorDetailsUiState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import brush.gradientBrush
import buttons.AppButton
import html.htmlToAnnotatedString
import images.RemoteImage
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun EnabledStateContent(
    defaultName: String,
    name: String?,
    imageUrl: String,
    onDone: () -> Unit,
) {
    // A null or whitespace-only name falls back to defaultName. For example, null or "  " gives
    // defaultName, while "Ann" gives "Ann".
    val contentName = name.takeUnless { it.isNullOrBlank() } ?: defaultName

    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The padding is applied after the white background, so the background fills the whole
        // width and only the content is inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.White, RectangleShape)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Drag handle, the sheet is shown without the default one
            Box(
                modifier = Modifier
                    .size(64.dp, 4.dp)
                    .background(AppColors.Black, CircleShape),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The height follows from the width through the fixed ratio, so a 280dp-wide image is
            // about 199.8dp tall. Crop fills that box and trims any overflow, and the clip rounds
            // the cropped corners.
            RemoteImage(
                imageUrl,
                null,
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.4017094f)
                    .clip(RoundedCornerShape(12.dp)),
                ContentScale.Crop,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // contentName is substituted into the formatted string resource, so the message always
            // holds a non-blank name.
            Text(
                text = stringResource(R.string.ambassadors_enabled_message, contentName),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.ambassadors_card_template_success_footer),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium,
            )
            AppButton(
                stringResource(R.string.general_super_thank_you_exclamation).uppercase(),
                onDone,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                true,
            )
        }
    }
}

@Composable
fun AmbassadorCard(
    isAmbassadorEnabled: Boolean,
    isFemale: Boolean,
    name: String?,
    template: AmbassadorCardTemplateUiModel,
    onToggle: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // isFemale picks one of two header strings. The chosen string is upper-cased after the
        // pick, so both variants are shown in capitals.
        Text(
            text = if (isFemale) {
                stringResource(R.string.ambassadors_card_template_header_female)
            } else {
                stringResource(R.string.ambassadors_card_template_header_male)
            }.uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            color = AppColors.Black,
            style = AppTextStyles.titleMedium,
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The modifier order matters. The gradient and the translucent border are drawn on the
        // full rounded bounds, and only then does the padding inset the children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(gradientBrush(template.backgroundColors), RoundedCornerShape(12.dp))
                .border(1.dp, Color.Black.copy(alpha = 0.1f), RoundedCornerShape(12.dp))
                .padding(horizontal = 24.dp, vertical = 26.5.dp),
        ) {
            val imageUrl = template.imageUrl
            // The image and the spacer under it are skipped together for a null or blank URL, so
            // no empty gap is left above the title.
            if (!imageUrl.isNullOrBlank()) {
                RemoteImage(
                    imageUrl,
                    null,
                    Modifier
                        .size(50.dp, 100.dp)
                        .align(Alignment.CenterHorizontally),
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            Text(
                text = stringResource(R.string.ambassadors_unique_card).uppercase(),
                modifier = Modifier
                    .fillMaxWidth(),
                color = AppColors.Black,
                textAlign = TextAlign.Center,
                style = AppTextStyles.titleMedium,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // FillBounds stretches the drawable to the full width and exactly 56dp high, ignoring
            // its own proportions. The tint recolours every drawn pixel to black.
            Image(
                painter = painterResource(R.drawable.img_sample_barcode),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(AppColors.Black),
            )

            // The name row, with its leading spacer, appears only when the name has at least one
            // non-whitespace character.
            if (name.isNullOrBlank().not()) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = name,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = AppColors.Black,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.bodyMedium,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            Image(
                painter = painterResource(R.drawable.img_4f_team_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(92.dp, 18.dp)
                    .align(Alignment.CenterHorizontally),
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The label names the opposite of the current state: an enabled ambassador shows the
        // turn-off text, a disabled one shows the turn-on text.
        AppButton(
            (if (isAmbassadorEnabled) stringResource(R.string.general_turn_off)
            else stringResource(R.string.general_turn_on)).uppercase(),
            onToggle,
            Modifier.fillMaxWidth(),
            true,
        )

        Spacer(modifier = Modifier.height(8.dp))

        AppButton(
            stringResource(R.string.general_cancel).uppercase(),
            onCancel,
            Modifier.fillMaxWidth(),
            false,
        )
    }
}

@Composable
fun CardHeader(uiModel: AmbassadorContentBlockUiModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A blank header or blank content is left out. Arrangement.spacedBy only puts space
        // between children that are present, so if both are blank the column keeps just its 16dp
        // vertical padding on each side.
        if (uiModel.header.isNotBlank()) {
            Text(
                text = uiModel.header.uppercase(),
                color = AppColors.Black,
                style = AppTextStyles.titleMedium,
            )
        }

        if (uiModel.content.isNotBlank()) {
            Text(
                text = htmlToAnnotatedString(uiModel.content),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmbassadorDetailsScreen(
    viewModel: AmbassadorDetailsViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // state it receives triggers recomposition of both the content and the sheet below.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    AmbassadorDetailsContent(
        uiState = uiState,
        onAction = viewModel::onEvent
    )

    // The sheet is in the composition only while isActivationVisible is true. Turning the flag off
    // removes the sheet at once, with no hide animation.
    if (uiState.isActivationVisible) {
        val scope = rememberCoroutineScope()
        // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
        // at a half-expanded state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // A swipe down or a tap on the scrim sends Cancel directly. Because
        // shouldDismissOnBackPress is false, the back button does not dismiss the sheet.
        ModalBottomSheet(
            onDismissRequest = { viewModel.onEvent(AmbassadorDetailsEvent.Cancel) },
            sheetState = sheetState,
            containerColor = AppColors.White,
            dragHandle = null,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
        ) {
            // cardTemplate must be non-null whenever isActivationVisible is true, because the !!
            // throws a NullPointerException otherwise.
            AmbassadorCard(
                isAmbassadorEnabled = uiState.isAmbassadorEnabled,
                isFemale = uiState.isFemale,
                name = uiState.name,
                template = uiState.cardTemplate!!,
                onToggle = { viewModel.onEvent(AmbassadorDetailsEvent.EnableAmbassador) },
                onCancel = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        // Cancel is sent only after the hide animation's job completes, so the
                        // sheet slides away before the view model removes it. invokeOnCompletion
                        // also runs when the job is cancelled, so Cancel still goes out if the
                        // animation is interrupted.
                        viewModel.onEvent(AmbassadorDetailsEvent.Cancel)
                    }
                },
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmbassadorDetailsContent(
    uiState: AmbassadorDetailsUiState,
    onAction: (AmbassadorDetailsEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = uiState.name, color = AppColors.Black) },
            )
        },
        containerColor = AppColors.White,
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
        ) {
            // A null contentBlocks list becomes an empty list, which leaves the column empty
            // instead of failing. Blocks are drawn in list order.
            uiState.contentBlocks.orEmpty().forEach { contentBlock ->
                CardHeader(contentBlock)
            }
        }
    }
}

@Composable
fun LabeledText(
    imageUrl: String,
    label: String,
) {
    // Box stacks its children in order, so the text is drawn on top of the image. The clip rounds
    // the corners of both.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp)),
    ) {
        // The ratio below 1 makes the image taller than it is wide. A 300dp width gives a height
        // of about 381.4dp.
        RemoteImage(
            imageUrl,
            null,
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.7865707f),
            ContentScale.Crop,
        )
        // The label sits at the bottom-start over the image. lineHeight 1.2.em at 32sp gives
        // 38.4sp per line, so wrapped labels stay tight.
        Text(
            text = label.uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            color = AppColors.Black,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTextStyles.primaryFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 1.2.em,
        )
    }
}

@Composable
fun InfoText(
    text: String,
) {
    // The text is treated as HTML and converted to styled text. The 16dp top padding separates it
    // from whatever is placed above it.
    Text(
        text = htmlToAnnotatedString(text),
        modifier = Modifier
            .padding(top = 16.dp),
        color = AppColors.Black,
        style = AppTextStyles.bodyMedium,
    )
}
