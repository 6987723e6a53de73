/*
 * Builds the donation summary screen in Jetpack Compose. The entry point collects the view model's
 * state, and the content composable passes that state and one event callback down to its top bar
 * and body. The section composables draw the agreement checkboxes, the box count, the return date
 * field with its date picker dialog, and the shipment address card. Only the return date section
 * keeps local state: the dialog flag and the picker state. It sends a picked day as a DateSelected
 * event, while checkbox and link taps go through separate lambdas.
 */
package com.renneno.ecommerce.ui.modules.donation.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.donation.summary.DateSelected
import app.donation.summary.DateSelectionValidator
import app.donation.summary.DonationSummaryUiState
import app.donation.summary.SummaryEvent
import checkbox.LabeledCheckbox
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.donation.DonationType
import com.renneno.ecommerce.ui.widgets.composables.BasicSummaryDateField
import links.asPagingFlow
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Shows the agreement checkboxes for the given donation type: two for MANUAL, and four plus a
 * footer text for COURIER. Each checkbox only reflects the flag passed in and reports taps through
 * its own callback, so the caller owns every checked state. The flags and callbacks of the other
 * type are ignored. isError is fixed to false for each checkbox here, so none of them shows an
 * error look.
 */
@Composable
fun AgreementsSection(
    type: DonationType,
    isAgreement1Checked: Boolean,
    isAgreement2Checked: Boolean,
    isAgreement1CourierChecked: Boolean,
    isAgreement2CourierChecked: Boolean,
    isAgreement3CourierChecked: Boolean,
    isAgreement4CourierChecked: Boolean,
    onAgreement1Click: () -> Unit,
    onAgreement2Click: () -> Unit,
    onCourierAgreement1Click: () -> Unit,
    onCourierAgreement2Click: () -> Unit,
    onCourierAgreement3Click: () -> Unit,
    onCourierAgreement4Click: () -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.clothes_giving_away_summary_agreement_header),
            style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        Spacer(Modifier.height(16.dp))

        // The branch decides which flags are read; with MANUAL, for example,
        // isAgreement1CourierChecked has no effect on what is drawn.
        when (type) {
            DonationType.MANUAL -> {
                // The label string goes through asPagingFlow with the shared link callback and an
                // underlined black style, and the result is used as the label. The same pairing is
                // repeated for every label that passes onLinkClick.
                LabeledCheckbox(
                    checked = isAgreement1Checked,
                    onCheckedChange = onAgreement1Click,
                    labelText = stringResource(R.string.clothes_giving_away_summary_agreement_1_manual)
                        .asPagingFlow(
                            onLinkClick,
                            SpanStyle(color = AppColors.Black, textDecoration = TextDecoration.Underline)
                        ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isError = false,
                    textStyle = AppTextStyles.bodyLarge,
                )

                Spacer(Modifier.height(8.dp))

                LabeledCheckbox(
                    checked = isAgreement2Checked,
                    onCheckedChange = onAgreement2Click,
                    labelText = stringResource(R.string.clothes_giving_away_summary_agreement_2_manual)
                        .asPagingFlow(
                            onLinkClick,
                            SpanStyle(color = AppColors.Black, textDecoration = TextDecoration.Underline)
                        ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isError = false,
                    textStyle = AppTextStyles.bodyLarge
                )
            }

            DonationType.COURIER -> {
                LabeledCheckbox(
                    checked = isAgreement1CourierChecked,
                    onCheckedChange = onCourierAgreement1Click,
                    labelText = stringResource(R.string.clothes_giving_away_summary_agreement_1_courier)
                        .asPagingFlow(
                            onLinkClick,
                            SpanStyle(color = AppColors.Black, textDecoration = TextDecoration.Underline)
                        ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isError = false,
                    textStyle = AppTextStyles.bodyLarge
                )

                Spacer(Modifier.height(8.dp))

                LabeledCheckbox(
                    checked = isAgreement2CourierChecked,
                    onCheckedChange = onCourierAgreement2Click,
                    labelText = stringResource(R.string.clothes_giving_away_summary_agreement_2_courier)
                        .asPagingFlow(
                            onLinkClick,
                            SpanStyle(color = AppColors.Black, textDecoration = TextDecoration.Underline)
                        ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isError = false,
                    textStyle = AppTextStyles.bodyLarge
                )

                Spacer(Modifier.height(8.dp))

                // Agreements 3 and 4 wrap the plain string in an AnnotatedString with no spans, so
                // their labels never call onLinkClick.
                LabeledCheckbox(
                    checked = isAgreement3CourierChecked,
                    onCheckedChange = onCourierAgreement3Click,
                    labelText = AnnotatedString(
                        stringResource(R.string.clothes_giving_away_summary_agreement_3_courier)
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isError = false,
                    textStyle = AppTextStyles.bodyLarge
                )

                Spacer(Modifier.height(8.dp))

                LabeledCheckbox(
                    checked = isAgreement4CourierChecked,
                    onCheckedChange = onCourierAgreement4Click,
                    labelText = AnnotatedString(
                        stringResource(R.string.clothes_giving_away_summary_agreement_4_courier)
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isError = false,
                    textStyle = AppTextStyles.bodyLarge
                )

                Spacer(Modifier.height(16.dp))

                // The footer is plain Text, not a checkbox, so it has no checked state; only its
                // links go through onLinkClick.
                Text(
                    text = stringResource(R.string.clothes_giving_away_summary_agreement_courier_footer)
                        .asPagingFlow(
                            onLinkClick,
                            SpanStyle(color = AppColors.Black, textDecoration = TextDecoration.Underline)
                        ),
                    style = AppTextStyles.bodyMedium,
                    color = AppColors.Black,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
    }
}

@Composable
fun TotalSumSection(
    numberOfBoxes: Int,
) {
    Column {
        Text(
            text = stringResource(R.string.clothes_giving_away_summary_sum_header),
                style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.Bold),
                color = AppColors.Black,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        Spacer(Modifier.height(16.dp))

        // The count is printed with toString, so it has no grouping or unit, and 0 or a negative
        // value is shown as is; -1 appears as "-1".
        Text(
            text = numberOfBoxes.toString(),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTextStyles.bodyMedium,
            color = AppColors.Black
        )
    }
}

/**
 * Wraps the summary in a full-size white Scaffold whose top bar and body get the same onEvent, so
 * every event from the screen reaches one handler.
 */
@Composable
fun DonationSummaryContent(
    uiState: DonationSummaryUiState,
    onEvent: (SummaryEvent) -> Unit
) {
    // Zero content window insets mean the Scaffold itself adds no padding for the system bars.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = AppColors.White,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        topBar = { SwitchableScreenLambda(onEvent) },
        content = {
            ScreenContent(uiState, onEvent)
        }
    )
}

// The date picker works in the UTC midnight of a day; the state holds the day's start in the device zone.
private fun Instant.toPickerMillis(): Long =
    atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

/**
 * Shows the return date field for either donation type and, while the dialog flag is set, a date
 * picker dialog. The field shows returnDate, but the picker's first selection comes from
 * uiState.dateSelection. A confirmed pick is sent as DateSelected through onSelectDateCallback,
 * and it appears here only once the caller passes a new returnDate.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReturnDateSection(
    uiState: DonationSummaryUiState,
    type: DonationType,
    returnDate: Instant?,
    onSelectDateCallback: (SummaryEvent) -> Unit,
) {
    // Plain remember is not saved across configuration changes, so after the screen is recreated
    // the dialog starts closed.
    var isDatePickerDialogVisible by remember { mutableStateOf(false) }

    // Years shown by the picker, from the first to the last selectable date
    val yearRange = IntRange(
        start = uiState.dateSelectionFrom.year,
        endInclusive = uiState.dateSelectionTo.year
    )

    // Convert Instant to milliseconds
    val initialSelection = uiState.dateSelection?.toPickerMillis()
    // Built again on each recomposition from the current state and handed to the picker as its
    // selectableDates.
    val selectableDates = DateSelectionValidator(yearRange, uiState)

    // initialSelectedDateMillis only seeds the state when it is first created. Later changes come
    // from the picker itself and from the resets in the dialog callbacks below.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialSelection,
        yearRange = yearRange,
        selectableDates = selectableDates
    )

    Column {
        // Both branches draw the same header and date field; they differ only in the description
        // text below the field.
        when (type) {
            DonationType.COURIER -> {
                Text(
                    text = stringResource(R.string.clothes_giving_away_summary_day_send_manual_header),
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    color = AppColors.Black,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                Spacer(Modifier.height(4.dp))

                // The field is read-only because onChange ignores input. Both the field click and
                // the icon button flip the dialog flag.
                BasicSummaryDateField(
                    text = returnDate?.let {
                        // withZone is required because an Instant has no date fields of its own.
                        // Formatting in the device zone gives the local day: in a UTC+2 zone, the
                        // day's start falls at 22:00 UTC of the day before, and it prints as the
                        // local day. A null returnDate shows an empty field.
                        DateTimeFormatter
                            .ofPattern("dd.MM.yyyy", Locale.getDefault())
                            .withZone(ZoneId.systemDefault())
                            .format(it)
                    } ?: "",
                    onChange = { /* Read-only field */ },
                    modifier = Modifier.padding(horizontal = 16.dp),
                    titleText = stringResource(R.string.returns_date_title),
                    onClick = { isDatePickerDialogVisible = !isDatePickerDialogVisible },
                    trailingIcon = {
                        IconButton(onClick = { isDatePickerDialogVisible = !isDatePickerDialogVisible }) {
                            Icon(Icons.Filled.DateRange, contentDescription = null)
                        }
                    }
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.clothes_giving_away_summary_day_send_courier_description),
                    style = AppTextStyles.bodyMedium,
                    color = AppColors.Black,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                Spacer(Modifier.height(24.dp))
            }

            DonationType.MANUAL -> {
                Text(
                    text = stringResource(R.string.clothes_giving_away_summary_day_send_manual_header),
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    color = AppColors.Black,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                Spacer(Modifier.height(4.dp))

                BasicSummaryDateField(
                    text = returnDate?.let {
                        DateTimeFormatter
                            .ofPattern("dd.MM.yyyy", Locale.getDefault())
                            .withZone(ZoneId.systemDefault())
                            .format(it)
                    } ?: "",
                    onChange = { /* Read-only field */ },
                    modifier = Modifier.padding(horizontal = 16.dp),
                    titleText = stringResource(R.string.returns_date_title),
                    onClick = { isDatePickerDialogVisible = !isDatePickerDialogVisible },
                    trailingIcon = {
                        IconButton(onClick = { isDatePickerDialogVisible = !isDatePickerDialogVisible }) {
                            Icon(Icons.Filled.DateRange, contentDescription = null)
                        }
                    }
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.clothes_giving_away_summary_day_send_manual_description),
                    style = AppTextStyles.bodyMedium,
                    color = AppColors.Black,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                Spacer(Modifier.height(24.dp))
            }
        }
    }

    // The dialog is composed only while the flag is true, and every way of closing it sets the
    // flag back to false.
    if (isDatePickerDialogVisible) {
        // Dismissing by tapping outside or pressing back resets the picker to returnDate, so an
        // unconfirmed pick does not reappear when the dialog opens again. With a null returnDate
        // the selection is cleared.
        DatePickerDialog(
            onDismissRequest = {
                datePickerState.selectedDateMillis = returnDate?.toPickerMillis()
                isDatePickerDialogVisible = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        // Back from the picker's UTC midnight to the day's start in the device zone.
                        datePickerState.selectedDateMillis?.let { onSelectDateCallback(DateSelected(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant())) }
                        isDatePickerDialogVisible = false
                    }
                ) {
                    // On OK, if no day is selected, no event is sent and the dialog just closes.
                    // In a UTC+2 zone, the conversion turns the picker value of 00:00 UTC on a day
                    // into 22:00 UTC of the day before. That is the start of that day in the
                    // device zone, and toPickerMillis turns it back into the same picker value.
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        datePickerState.selectedDateMillis = returnDate?.toPickerMillis()
                        isDatePickerDialogVisible = false
                    }
                ) {
                    // Cancel does the same reset as dismissing, so both ways out without
                    // confirming leave the picker matching returnDate.
                    Text(stringResource(android.R.string.cancel))
                }
            },
            shape = RectangleShape,
            colors = DatePickerDefaults.colors(containerColor = AppColors.Surface),
        ) {
            // The picker reads and writes datePickerState directly, so a selection made here stays
            // there until it is confirmed or reset.
            DatePicker(state = datePickerState)
        }
    }
}

/**
 * Connects the view model to the content. collectAsStateWithLifecycle collects the state only
 * while the lifecycle is at least STARTED.
 */
@Composable
fun DonationSummaryScreen(
    viewModel: DonationSummaryViewModel,
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Keying remember on viewModel keeps one handler instance across recompositions and builds a
    // new one only when a different view model is passed.
    DonationSummaryContent(
        uiState = uiState,
        onEvent = remember(viewModel) { DonationSummaryScreenSummaryHandler(viewModel) }
    )
}


/**
 * Shows the shipment header and a flat card holding the selected address, which may be null. The
 * card's content receives the same onClick.
 */
@Composable
fun ReturnShipmentSection(
    selectedShipmentAddress: ClothesGivingAwayAddress?,
    onClick: () -> Unit,
) {
    Column {
        Text(
            text = stringResource(R.string.returns_shipment_title),
            style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        Spacer(Modifier.height(16.dp))

        // Zero elevation and RectangleShape make the card a flat, full-width block in the Surface
        // colour.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = AppColors.Surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            // The nullable address and onClick go straight to ScreenContent; nothing in this
            // composable checks for null.
            ScreenContent(
                content = selectedShipmentAddress,
                onClick = onClick,
            )
        }
    }
}
