/*
 * Keeps no state: the title is a fixed string resource, and the only action forwards a tap to
 * onEvent. Whatever search then does is decided by the code that handles the event. The bar sets
 * no navigation icon.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import pl.com.renneno.ecommerce.R
import presentation.ReturnStoreEvent
import returnstore.SearchClicked

/** The store return's top bar (ReturnStoreContent's): its title and the search, which sends SearchClicked. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReturnStoreTopBar(onEvent: (ReturnStoreEvent) -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(stringResource(R.string.returns_info_shop_title)) },
        actions = {
            IconButton(onClick = { onEvent(SearchClicked) }) {
                // The icon's content description comes from a string resource, so screen readers
                // announce the search action.
                Icon(painterResource(R.drawable.ic_search), stringResource(R.string.delivery_points_store_search))
            }
        },
    )
}
