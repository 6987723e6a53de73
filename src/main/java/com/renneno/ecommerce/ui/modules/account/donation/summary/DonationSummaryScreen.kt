/*
 * Shows the giving-away summary from the view model's ui state and sends every tap as a
 * DonationSummaryEvent through the view model's onEvent. Pickup days are computed once on entering
 * composition: calendar days two to fifteen from today, with weekends dropped. Each of those days
 * becomes the Instant at its start in the system zone. The selected date, the agreement ticks and
 * Send's enabled state all come from state; the screen keeps none of its own.
 */
package com.renneno.ecommerce.ui.modules.account.donation.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.TextButton
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import pl.com.renneno.ecommerce.R

/**
 * The account version's giving-away summary (declared nowhere; written from its handler's events): the address
 * (a tap edits it), the working days of the next two weeks, the agreements and Send.
 */
@Composable
fun DonationSummaryScreen(viewModel: DonationSummaryViewModel) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val onEvent = viewModel.onEvent
    // Days 2..15 are 14 consecutive days, which always hold exactly four weekend days, so ten
    // weekdays remain whatever today is. With no key, the list is not recomputed while the screen
    // stays in composition, even across midnight.
    val days = remember {
        (2L..15L).map { LocalDate.now().plusDays(it) }
            .filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }
            .map { it.atStartOfDay(ZoneId.systemDefault()).toInstant() }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.clothes_giving_away_summary_title))
        // Without an address no address line is drawn, but the edit link below is still shown.
        state.address?.let { a ->
            Text("${a.firstName} ${a.lastName}, ${a.street} ${a.building}, ${a.postalCode} ${a.city}")
        }
        Text(
            stringResource(R.string.clothes_giving_away_summary_address_edit),
            Modifier.clickable { onEvent(DonationSummaryEvent.EditAddressClicked) },
        )
        Spacer(Modifier.height(16.dp))
        days.forEach { day ->
            Row(Modifier.clickable { onEvent(DonationSummaryEvent.DateSelected(day)) }) {
                // Selection compares Instants exactly, so submitDate marks a row only if it equals
                // one of these start-of-day values. The row and the radio send the same event.
                RadioButton(selected = state.submitDate == day, onClick = { onEvent(DonationSummaryEvent.DateSelected(day)) })
                // Converting back in the same zone shows the picked day in ISO yyyy-MM-dd form, as
                // LocalDate.toString gives it.
                Text(day.atZone(ZoneId.systemDefault()).toLocalDate().toString())
            }
        }
        Spacer(Modifier.height(16.dp))
        // Each agreement is a (checked, text, event) triple. Only the checkbox is clickable, not
        // its text.
        listOf(
            Triple(state.isAllAccepted, R.string.clothes_giving_away_summary_agreement_header, DonationSummaryEvent.ToggleAllAcceptedClicked),
            Triple(state.isGiftTermsAccepted, R.string.clothes_giving_away_summary_agreement_1_courier, DonationSummaryEvent.ToggleGiftTermsClicked),
            Triple(state.isPickupAccepted, R.string.clothes_giving_away_summary_agreement_2_courier, DonationSummaryEvent.TogglePickupClicked),
            Triple(state.isConditionAccepted, R.string.clothes_giving_away_summary_agreement_3_courier, DonationSummaryEvent.ToggleConditionClicked),
            Triple(state.isDataProcessingAccepted, R.string.clothes_giving_away_summary_agreement_courier_footer, DonationSummaryEvent.ToggleDataProcessingClicked),
        ).forEach { (checked, text, event) ->
            Row {
                // The new checked value is ignored and only the toggle event is sent, so the
                // result depends entirely on the state the view model emits next.
                Checkbox(checked = checked, onCheckedChange = { onEvent(event) })
                Text(stringResource(text))
            }
        }
        Spacer(Modifier.height(16.dp))
        // Send is disabled while loading as well as when canSubmit is false, so a second tap
        // during sending is blocked here.
        TextButton(
            stringResource(R.string.clothes_giving_away_summary_button).uppercase(),
            { onEvent(DonationSummaryEvent.SubmitClicked) },
            Modifier.fillMaxWidth(),
            enabled = state.canSubmit && !state.isLoading,
        )
    }
}
