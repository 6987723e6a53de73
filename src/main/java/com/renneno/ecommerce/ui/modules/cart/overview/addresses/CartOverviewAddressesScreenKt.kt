/*
 * Renders the cart's address picker from a view model's UI state and turns every user action into
 * a CartAddressAction sent back to that view model. CartOverviewAddressesScreen collects the state
 * and hands it to CartOverviewAddressesContent, which draws a scrolling list of
 * CartOverviewAddressesItem cards above a fixed pair of buttons. Selection is not stored here: a
 * tap only sends SelectAddressAction, and the highlight changes only when new state arrives.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.addresses

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cart.addresses.CartAddressAction
import app.cart.addresses.CartOverviewAddressesUiState
import app.cart.addresses.ClearAddressEvent
import app.cart.addresses.ConfirmAddressEvent
import app.cart.addresses.EditAddressAction
import app.cart.addresses.SelectAddressAction
import app.ui.address.AddressFormContent
import app.ui.compose4.ElevatedButton
import app.ui.compose4.TextButton
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import pl.com.renneno.ecommerce.R
import theme.AppColors

@Composable
fun CartOverviewAddressesScreen(
    viewModel: CartOverviewAddressesViewModel
) {
    // Collection pauses while the lifecycle is below STARTED, and reading value here makes this
    // function recompose on every new state.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    CartOverviewAddressesContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun CartOverviewAddressesContent(
    state: CartOverviewAddressesUiState,
    onEvent: (CartAddressAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.screenBackground),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // weight(1f) gives the list only the height the button column leaves, so the buttons stay
        // at the bottom and the list scrolls above them.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(all = 16.dp),
            verticalArrangement = Arrangement.spacedBy(space = 8.dp),
        ) {
            item {
                Text(text = stringResource(id = R.string.cart_delivery_address))
            }
            // With no addresses the cards are skipped, but the header, the spacer and the buttons
            // still show.
            if (state.items.any()) {
                // selected is an equals check against state.selected, and the view model's
                // distinct call leaves one card per equal address, so at most one card is
                // highlighted.
                itemsIndexed(state.items) { index, address ->
                    CartOverviewAddressesItem(
                        address = address,
                        selected = address == state.selected,
                        onClick = { onEvent(SelectAddressAction(address)) },
                        onEdit = { onEvent(EditAddressAction(address)) },
                        modifier = Modifier,
                    )
                }
            }

            item {
                Spacer(Modifier.height(16.dp))
            }
        }

        // As a child of this Column, the overlay is laid out between the list and the buttons.
        if (state.isLoading) {
            ProgressOverlay()
        }

        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Enabled only when state.selected is non-null, so the button starts disabled because
            // the initial state holds no selection.
            ElevatedButton(
                text = stringResource(id = R.string.cart_delivery_address_confirm).uppercase(),
                onClick = { onEvent(ConfirmAddressEvent) },
                enabled = state.selected != null,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(8.dp))
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.cart_delivery_address_new),
                onClick = { onEvent(ClearAddressEvent) },
                containerColor = AppColors.screenBackground,
            )
        }
    }
}

@Composable
fun CartOverviewAddressesItem(
    address: Address,
    selected: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    modifier: Modifier,
) {
    // The whole card selects on click, while editing goes through AddressFormContent's onEdit;
    // with no elevation, the cards are separated only by the list's 8 dp spacing.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = AppColors.cardBackground,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        AddressFormContent(
            selected = selected,
            address = address,
            onEdit = onEdit,
        )
    }
}
