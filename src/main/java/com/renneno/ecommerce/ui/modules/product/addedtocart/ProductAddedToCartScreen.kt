package com.renneno.ecommerce.ui.modules.product.addedtocart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import navactions.ActionDirections
import pl.com.renneno.ecommerce.R

/**
 * The older added-to-cart dialog's screen (its composable declared nowhere; written from its view model and
 * lambdas): the title, "show cart" (the action its lambda names), and the products on offer, a tap opening a
 * product's card; a spinner while loading or adding.
 */
@Composable
fun ProductAddedToCartScreen(viewModel: ProductAddedToCartViewModel) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.product_added_to_cart_title))
        Button(onClick = { viewModel.navigationEvent.value = ActionDirections(2131361992) }) {
            Text(stringResource(R.string.product_added_to_cart_show_cart))
        }
        if (state.isLoading) CircularProgressIndicator()
        LazyColumn {
            items(state.products) { product ->
                Text(product.name.orEmpty(), Modifier.clickable { viewModel.loadProduct(product) }.padding(vertical = 8.dp))
            }
        }
    }
}
