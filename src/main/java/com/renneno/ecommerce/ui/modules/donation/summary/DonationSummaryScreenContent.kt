/*
 * Builds the clothes-donation summary screen in Compose. It has a top bar, a scrolling body
 * (address, date, box count, agreements and a submit button) and an address card. Every user
 * action becomes a SummaryEvent passed to onEvent, and no state is kept here. The UI state decides
 * which boxes are ticked and whether the button is enabled or loading.
 */
package com.renneno.ecommerce.ui.modules.donation.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.emailchange.AppTopBar
import app.donation.summary.ClickAddToCart
import app.donation.summary.ClickBack
import app.donation.summary.ClickClose
import app.donation.summary.ClickInfo
import app.donation.summary.ClickShare
import app.donation.summary.ClickSwipe
import app.donation.summary.ClickVariant
import app.donation.summary.ClickWishlist
import app.donation.summary.ClickZoom
import app.donation.summary.DonationSummaryUiState
import app.donation.summary.LinkClicked
import app.donation.summary.SummaryEvent
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import common.PrimaryButton
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

// The summary's bar and bodies, declared nowhere in the first commit and written from DonationSummaryScreenKt's calls.

/** The summary's bar: its title and the back arrow, which sends [ClickClose]. */
@Composable
fun SwitchableScreenLambda(onEvent: (SummaryEvent) -> Unit) =
    AppTopBar(R.string.clothes_giving_away_summary_title) { onEvent(ClickClose) }

/**
 * The summary's body: the pickup address (a tap edits it), the day, the boxes, the agreements (each tick its event,
 * a link [LinkClicked]) and the button that sends the form ([ClickBack]), enabled as the state says.
 */
@Composable
fun ScreenContent(uiState: DonationSummaryUiState, onEvent: (SummaryEvent) -> Unit) {
    // Padding comes after verticalScroll, so the 16dp top and bottom space sits inside the
    // scrolling content and scrolls with it.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 16.dp)) {
        // A tap on the address section sends ClickInfo.
        ReturnShipmentSection(uiState.address) { onEvent(ClickInfo) }
        Spacer(Modifier.height(24.dp))
        // The date section gets the whole state as well as the type and the date selection, and
        // sends its own events through onEvent.
        ReturnDateSection(uiState, uiState.givingAwayType, uiState.dateSelection, onEvent)
        TotalSumSection(uiState.numberOfBoxes)
        Spacer(Modifier.height(24.dp))
        // Both the manual and the courier agreement flags are passed along with the type. The two
        // manual checkboxes send ClickAddToCart and ClickWishlist. The four courier checkboxes
        // send ClickShare, ClickZoom, ClickVariant and ClickSwipe. A tapped link sends LinkClicked
        // with its argument.
        AgreementsSection(
            type = uiState.givingAwayType,
            isAgreement1Checked = uiState.isAgreement1ManualChecked,
            isAgreement2Checked = uiState.isAgreement2ManualChecked,
            isAgreement1CourierChecked = uiState.isAgreement1CourierChecked,
            isAgreement2CourierChecked = uiState.isAgreement2CourierChecked,
            isAgreement3CourierChecked = uiState.isAgreement3CourierChecked,
            isAgreement4CourierChecked = uiState.isAgreement4CourierChecked,
            onAgreement1Click = { onEvent(ClickAddToCart) },
            onAgreement2Click = { onEvent(ClickWishlist) },
            onCourierAgreement1Click = { onEvent(ClickShare) },
            onCourierAgreement2Click = { onEvent(ClickZoom) },
            onCourierAgreement3Click = { onEvent(ClickVariant) },
            onCourierAgreement4Click = { onEvent(ClickSwipe) },
            onLinkClick = { onEvent(LinkClicked(it)) },
        )
        Spacer(Modifier.height(24.dp))
        // The button is disabled until enableContinueButton is true. isLoading is passed so the
        // button can show progress, and a tap sends ClickBack.
        PrimaryButton(
            onClick = { onEvent(ClickBack) },
            horizontalPadding = 16.dp,
            modifier = Modifier,
            enabled = uiState.enableContinueButton,
            isLoading = uiState.isLoading,
            color = AppColors.Black,
        ) {
            Text(stringResource(R.string.clothes_giving_away_summary_button), color = Color.White)
        }
    }
}

/** The pickup address as the card shows it: name, street, city, phone and e-mail; a tap goes to [onClick]. */
@Composable
fun ScreenContent(content: ClothesGivingAwayAddress?, onClick: () -> Unit) {
    // clickable comes before padding, so the whole card, padding included, is the tap target.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        // With no address, only the edit label is shown.
        content?.run {
            Text("$firstName $lastName", style = AppTextStyles.bodyMedium, color = AppColors.Black)
            Text("$street $building", style = AppTextStyles.bodyMedium, color = AppColors.Black)
            Text("$postalCode $city", style = AppTextStyles.bodyMedium, color = AppColors.Black)
            Text("$phoneNumberPrefix $phoneNumber", style = AppTextStyles.bodyMedium, color = AppColors.Black)
            Text(email, style = AppTextStyles.bodyMedium, color = AppColors.Black)
        }
        // This label sits outside the null check, so the edit prompt appears whether or not an
        // address is set.
        Text(stringResource(R.string.clothes_giving_away_summary_address_edit), style = AppTextStyles.bodyMedium, color = AppColors.Black)
    }
}
