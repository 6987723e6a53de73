/*
 * Draws a Material 3 top app bar with the stores title and one action, a map icon button. A tap
 * sends OpenStoresMap through onEvent, so the caller decides what opening the map does.
 */
package com.renneno.ecommerce.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ecommerce.ui2.OpenStoresMap
import app.ecommerce.ui2.ProductStoresEvent
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import pl.com.renneno.ecommerce.R

/** The stores list's top bar (written from its caller): its title and the map button (onEvent's OpenStoresMap). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoresTopBar(onEvent: (ProductStoresEvent) -> Unit) {
    // The ExperimentalMaterial3Api opt-in above is needed because TopAppBar is experimental.
    TopAppBar(title = { Text(text = stringResource(R.string.product_stores_title)) }, actions = {
        IconButton(onClick = { onEvent(OpenStoresMap) }) {
            // The content description lets accessibility services announce this button as the map
            // action.
            Icon(painterResource(R.drawable.ic_map), contentDescription = stringResource(R.string.product_stores_map))
        }
    })
}
