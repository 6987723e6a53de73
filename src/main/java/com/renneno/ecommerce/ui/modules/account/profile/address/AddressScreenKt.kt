/*
 * Draws the address list screen in Compose. AddressScreen collects the view model's state and
 * passes it, with the view model's onEvent, to AddressContent. AddressContent shows a top bar that
 * sends Back, then either an empty state or the scrolling list with a bottom button; both of those
 * send Add. Each row shows the name, two address lines, the phone number and labels for default
 * delivery and billing, and its edit icon sends Edit with that row's model. The composables keep
 * no state of their own and hand every action upward as an AddressEvent.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address

import address.AddressUiModel
import address.AddressUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.PrimaryButton
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * One card per address. onClick is wired only to the edit icon, so tapping elsewhere on the card
 * does nothing.
 */
@Composable
fun AddressItem(onClick: () -> Unit, address: AddressUiModel) {
    Column(
        modifier = Modifier.fillMaxWidth().background(AppColors.White).padding(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = address.fullName,
                modifier = Modifier.weight(1.0f),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.width(8.dp))
            IconButton(
                onClick = onClick,
                modifier = Modifier.align(Alignment.CenterVertically).size(24.dp),
            ) {
                // A null content description gives the icon no spoken label.
                Icon(
                    painter = painterResource(R.drawable.ic_edit),
                    contentDescription = null,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = address.addressLine1,
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium,
        )
        Text(
            text = address.addressLine2,
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium,
        )
        Text(
            text = address.phoneNumber,
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // When neither default flag is set this column is empty, but the 8dp spacer above still
        // adds space under the phone number.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            if (address.isDefaultDelivery) {
                CheckedLabel(stringResource(R.string.address_default_delivery))
            }
            if (address.isDefaultBilling) {
                CheckedLabel(stringResource(R.string.address_default_billing))
            }
        }
    }
}

/**
 * collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and recomposes
 * on each new state.
 */
@Composable
fun AddressScreen(viewModel: AddressViewModel) {
    val addressUiState by viewModel.uiState.collectAsStateWithLifecycle()
    AddressContent(addressUiState, viewModel::onEvent)
}

/**
 * Despite the name, this lays out the whole non-empty screen: the address list plus the add button
 * under it.
 */
@Composable
fun AddAddressButton(addresses: List<AddressUiModel>, onClick: () -> Unit, onEvent: (AddressEvent) -> kotlin.Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // weight(1f) gives the list only the height the button leaves, so the button stays fixed
        // at the bottom while the list scrolls above it.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1.0f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each row's lambda captures its own model, so tapping the edit icon on the third row
            // sends Edit with the third address.
            items(addresses) { address ->
                AddressItem(
                    onClick = { onEvent(AddressEvent.Edit(address)) },
                    address = address,
                )
            }
        }
        // Kotlin's uppercase() ignores the device locale, so the label is uppercased the same way
        // in every language.
        PrimaryButton(
            text = stringResource(R.string.address_add).uppercase(),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().background(AppColors.White).padding(horizontal = 16.dp, vertical = 24.dp),
        )
    }
}

@Composable
fun AddressContent(uiState: AddressUiState, onEvent: (AddressEvent) -> kotlin.Unit) {
    Scaffold(
        topBar = {
            TopBar({ onEvent(AddressEvent.Back) }, stringResource(
                R.string.address_title,
            ))
        },
        containerColor = AppColors.ScreenBackground,
        contentWindowInsets = WindowInsets(0),
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
        ) {
            // A null list, which is the state before the first load, and an empty list both show
            // the empty state.
            if (uiState.addresses.isNullOrEmpty()) {
                EmptyState(
                    onClick = { onEvent(AddressEvent.Add) },
                )
            } else {
                AddAddressButton(
                    addresses = uiState.addresses!!,
                    onClick = { onEvent(AddressEvent.Add) },
                    onEvent = onEvent,
                )
            }
        }
    }
}

/**
 * The 24dp icon box with 2.5dp padding on each side draws the check mark at 19dp, centred beside
 * the text.
 */
@Composable
fun CheckedLabel(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_check_circle),
            contentDescription = null,
            tint = AppColors.Black,
            modifier = Modifier.size(24.dp).padding(2.5.dp).align(Alignment.CenterVertically),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = AppColors.Black,
            style = AppTextStyles.codeText,
        )
    }
}

/**
 * Centres its content vertically within the full area, inset 32dp on every side.
 */
@Composable
fun EmptyState(onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // No colour is passed, so this fixed text takes its colour from the headingPrimary style
        // or the default.
        Text(
            text = "\uD83D\uDCEB",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = AppTextStyles.headingPrimary,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.address_empty_title).uppercase(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppColors.Black,
            textAlign = TextAlign.Center,
            style = AppTextStyles.headingSecondary.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.address_empty_description),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppColors.TextSecondary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bodyMedium,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Unlike the full-width button under the list, this one is pill-shaped, centred and sized
        // to its text plus 16dp by 8dp padding.
        PrimaryButton(
            text = stringResource(R.string.address_add).uppercase(),
            onClick = onClick,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            shape = CircleShape,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            textStyle = AppTextStyles.buttonText.copy(fontWeight = FontWeight.Bold),
        )
    }
}
