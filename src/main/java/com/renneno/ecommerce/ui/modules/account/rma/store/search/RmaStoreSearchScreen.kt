/*
 * Renders a store picker driven entirely by the view model's state: the search field, the
 * favourite stores followed by the other stores, and a Next button. Typing, tapping a row,
 * pressing Next and the system back each become one RmaStoreSearchEvent sent to onEvent. The
 * screen then redraws from whatever state the view model emits in response.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.modules.account.rma.store.RennenoStoreUiModel
import pl.com.renneno.ecommerce.R
import rmastoresearch.RmaStoreSearchEvent

/**
 * The other version's store search page (declared nowhere; written from the fragment's call and the view model's
 * state and events): the phrase, the favourites and then the other shops (a tap picks one, shown bold), NEXT confirms.
 */
@Composable
fun RmaStoreSearchScreen(viewModel: RmaStoreSearchViewModel) {
    // collectAsState recomposes the screen on each emission, so every field below reflects the
    // latest state.
    val state by viewModel.uiState.collectAsState()
    // Intercepts system back so the view model decides where to go instead of the default pop.
    BackHandler { viewModel.onEvent(RmaStoreSearchEvent.BackClicked) }
    Column(Modifier.fillMaxSize()) {
        TextField(
            value = state.query,
            onValueChange = { viewModel.onEvent(RmaStoreSearchEvent.QueryChanged(it)) },
            placeholder = { Text(stringResource(R.string.delivery_points_store_search)) },
            modifier = Modifier.fillMaxWidth(),
        )
        // Favourites come first, then stores not already among them, so a shop on both lists
        // appears once (favourites [A], stores [B, A, C] gives [A, B, C]); membership uses the
        // model's equals.
        val shops = state.favoriteStores + state.stores.filter { it !in state.favoriteStores }
        // Shown only once loading has finished; while loading, an empty list shows no message.
        if (!state.isLoading && shops.isEmpty()) {
            Text(stringResource(R.string.cart_showroom_empty_title), Modifier.padding(16.dp))
        }
        // weight(1f) gives the list the leftover height, keeping the Next button on screen below
        // it.
        LazyColumn(Modifier.weight(1f)) {
            // A row is bold when it equals selectedStore, so the highlight follows the state
            // rather than the last tap.
            items(shops) { store: RennenoStoreUiModel ->
                Text(
                    text = "${store.name}\n${store.street}, ${store.city}",
                    fontWeight = if (store == state.selectedStore) FontWeight.Bold else null,
                    modifier = Modifier.fillMaxWidth().clickable { viewModel.onEvent(RmaStoreSearchEvent.StoreClicked(store)) }.padding(16.dp),
                )
            }
        }
        // Disabled until a store is selected, so this button never sends StoreConfirmed with
        // nothing chosen.
        Button(
            onClick = { viewModel.onEvent(RmaStoreSearchEvent.StoreConfirmed) },
            enabled = state.selectedStore != null,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) { Text(stringResource(R.string.general_next)) }
    }
}
