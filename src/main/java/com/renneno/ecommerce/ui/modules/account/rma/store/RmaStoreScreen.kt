/*
 * Draws the store return page from the view model's state flow: a header, the shop picked through
 * search if there is one, the nearby shops, then confirm and search buttons. Taps only send events
 * to the view model, which decides the selection. The screen marks with a check the row whose
 * wmsId equals the selected id, and enables the buttons from the loading flag and the two
 * selections.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ConfirmAndSearchButtons
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.HeaderInfo
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.InfoRow
import pl.com.renneno.ecommerce.R
import rmastore.RmaStoreEvent
import rmastore.RmaStoreViewModel

/**
 * The older store return's page (declared nowhere; written from the fragment's call and the handler's events): the
 * header, the shop picked by search, the nearby shops (a tap selects one), confirm and search.
 */
@Composable
fun RmaStoreScreen(viewModel: RmaStoreViewModel) {
    // Recomposes the page on each new state.
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        HeaderInfo()
        // Shown only while selectedStore is set, as "name, street, city".
        state.selectedStore?.let { InfoRow(stringResource(R.string.returns_store_selected_header), "${it.name}, ${it.street}, ${it.city}") }
        // Every shop row is composed at once inside the scrolling column, not lazily.
        state.stores.forEach { store ->
            val selected = store.wmsId == state.selectedWmsId
            // A row gets the "✓ " prefix when its wmsId matches selectedWmsId.
            Text(
                text = (if (selected) "✓ " else "") + "${store.name}, ${store.street}, ${store.city}",
                modifier = Modifier.fillMaxWidth().clickable { viewModel.onEvent(RmaStoreEvent.OnStoreSelected(store.wmsId)) }.padding(16.dp),
            )
        }
        // Enabled only when not loading and a shop is picked either way: for example, isLoading
        // false with selectedWmsId set and selectedStore null gives true, while isLoading true
        // gives false whatever is selected.
        ConfirmAndSearchButtons(
            onConfirmClick = { viewModel.onEvent(RmaStoreEvent.OnConfirmClicked) },
            onSearchClick = { viewModel.onEvent(RmaStoreEvent.OnSearchClicked) },
            enabled = !state.isLoading && (state.selectedStore != null || state.selectedWmsId != null),
        )
    }
}
