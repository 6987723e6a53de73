/*
 * Renders a donation step where the user enters how many boxes they will give. DonationBoxesScreen
 * collects the view model's UI state and passes it, together with an event callback, to
 * DonationBoxesContent. DonationBoxesContent holds no state of its own. It draws two numbered
 * instructions, an info block with a clickable regulation link, a box-count field and two buttons,
 * and it reads only givingAwayType, numberOfBoxes, errorMessage and isContinueButtonEnabled. User
 * actions go back out through onEvent as DonationBoxesEvent values. DragHandle and NumberedPoint
 * are small layout helpers used by the content.
 */
package com.renneno.ecommerce.ui.modules.donation.boxes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose4.OutlinedButton
import components.TextButton
import app.donation.DonationBoxesUiState
import app.donation.DonationBoxesViewModel
import app.donation.UpdateBoxesNumber
import donationboxes.ContinueClick
import donationboxes.DonationBoxesEvent
import donationboxes.RegulationClick
import donationboxes.RetryClick
import com.renneno.ecommerce.ui.modules.donation.DonationType
import com.renneno.ecommerce.ui.widgets.composables.AppTextField
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import formatting.toAnnotatedString

@Composable
fun DonationBoxesScreen(
    viewModel: DonationBoxesViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state value triggers a recomposition.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // The content gets plain state plus a callback, so it can be driven with any fixed
    // DonationBoxesUiState; here the callback is built from DonationBoxesEventHandler around the
    // view model on each recomposition.
    DonationBoxesContent(
        uiState = uiState,
        onEvent = DonationBoxesEventHandler(viewModel),
    )
}

@Composable
fun DonationBoxesContent(
    uiState: DonationBoxesUiState,
    onEvent: (DonationBoxesEvent) -> Unit,
) {
    // Padding comes before fillMaxWidth, so children get the full width minus 16dp on each side,
    // 32dp in total.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DragHandle()

        Text(
            text = stringResource(R.string.clothes_giving_away_boxes_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.White,
            style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )

        Spacer(Modifier.height(16.dp))
        NumberedPoint(
            number = "01",
            text = stringResource(R.string.clothes_giving_away_boxes_point_1).toAnnotatedString(),
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        NumberedPoint(
            number = "02",
            text = stringResource(
                when (uiState.givingAwayType) {
                    DonationType.COURIER -> R.string.clothes_giving_away_boxes_point_2_courier
                    DonationType.MANUAL -> R.string.clothes_giving_away_boxes_point_2_manual
                },
            ).toAnnotatedString(),
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(16.dp))
        // Top alignment keeps the 18dp icon level with the first line of the title when the text
        // beside it wraps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_info_2),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp),
                tint = AppColors.White,
            )
            Spacer(Modifier.width(8.dp))
            Column {
                Text(
                    text = stringResource(R.string.clothes_giving_away_boxes_point_special_title),
                    color = AppColors.White,
                    style = AppTextStyles.labelLarge.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.height(4.dp))

                Text(
                    text = buildAnnotatedString {
                        val labelText = stringResource(R.string.clothes_giving_away_boxes_point_special).toAnnotatedString()
                        val linkText = stringResource(R.string.clothes_giving_away_boxes_point_special_link_regulation)
                        append(labelText)
                        // The regulation phrase inside the text becomes a clickable link
                        val linkStart = labelText.indexOf(linkText)
                        // The link range is found by searching for the link phrase inside the
                        // label, so both strings must match character for character. For example,
                        // if the phrase starts at index 25 and is 10 characters long, the link
                        // covers 25 up to 35, with the end exclusive. Tapping it sends
                        // RegulationClick, and "RULES" is only the annotation tag.
                        addLink(
                            LinkAnnotation.Clickable(
                                "RULES",
                                null,
                                { onEvent(RegulationClick) },
                            ),
                            linkStart,
                            linkStart + linkText.length,
                        )
                    },
                    color = AppColors.White,
                    style = AppTextStyles.labelLarge,
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.clothes_giving_away_boxes_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.White,
            style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )

        Spacer(Modifier.height(16.dp))
        // Shows numberOfBoxes as text, or an empty field when it is null. Each keystroke sends the
        // raw text in UpdateBoxesNumber, and the field then shows whatever number the new state
        // holds. errorMessage is a string resource id resolved here, and null shows no error.
        AppTextField(
            value = uiState.numberOfBoxes?.toString() ?: "",
            onValueChange = { onEvent(UpdateBoxesNumber(it)) },
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            placeholder = stringResource(R.string.clothes_giving_away_boxes_input_placeholder),
            error = uiState.errorMessage?.let { stringResource(it) },
        )

        Spacer(Modifier.height(16.dp))
        // The label is uppercased with Kotlin's locale-invariant uppercase(). The button stays
        // disabled until the state sets isContinueButtonEnabled.
        TextButton(
            text = stringResource(R.string.general_next).uppercase(),
            onClick = { onEvent(ContinueClick) },
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.isContinueButtonEnabled,
        )

        Spacer(Modifier.height(8.dp))
        // The cancel-labelled button sends RetryClick through the same callback as the other
        // actions.
        OutlinedButton(
            text = stringResource(R.string.general_cancel),
            onClick = { onEvent(RetryClick) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

// Small rounded bar drawn above the content
@Composable
fun DragHandle(
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The bar is 64 by 4dp with a 2dp corner radius, half its height, so both ends are fully
        // rounded.
        Box(
            modifier = Modifier
                .width(64.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(AppColors.Handle),
        )
        // The spacer sits inside the handle's column, so every handle brings 16dp of gap below the
        // bar with it.
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun NumberedPoint(
    number: String,
    text: AnnotatedString,
    modifier: Modifier,
) {
    Row(modifier = modifier) {
        Text(
            text = number,
            color = AppColors.White,
            style = AppTextStyles.bodyLarge,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the text all row width left after the number and the 8dp gap, so long
        // text wraps instead of pushing the number aside.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = AppColors.White,
            style = AppTextStyles.bodyLarge,
        )
    }
}
