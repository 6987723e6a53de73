/*
 * Renders the influencer outfit from the view model's UI state and sends every tap to a
 * ProductInfluencerEventHandler built for that view model. ProductInfluencerDialog collects the
 * state and hands it to ProductInfluencerContent. That function shows a spinner until an outfit
 * exists, reports the recommendation view once per outfit, and then lists each product with its
 * prices and an add-to-cart button.
 */
@file:JvmName("ProductInfluencerComposables")

package com.renneno.ecommerce.ui.modules.product.card.influencer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.PlayerFactory
import app.influencer.DeferredCallback
import app.influencer.ProductInfluencerAction
import app.influencer.ProductInfluencerUiState
import influencer.ViewProductRecommendation
import pl.com.renneno.ecommerce.R

/**
 * The influencer's outfit (written from its fragment and handler): its title and description, and each product with
 * its prices; a product's name opens its card, its button adds it to the cart. The outfit's videos are not played here.
 */
@Composable
fun ProductInfluencerDialog(viewModel: ProductInfluencerViewModel, exoPlayerHelper: PlayerFactory) {
    // Each new state on the flow recomposes the dialog.
    val state by viewModel.uiStateFlow.collectAsState()
    // Keyed on the view model, so recompositions reuse one handler instead of building a new one
    // each time.
    val onAction = remember(viewModel) { ProductInfluencerEventHandler(viewModel) }
    ProductInfluencerContent(state, exoPlayerHelper, onAction)
}

/** The outfit's content for [state]; each action goes to [onAction]. */
@Composable
internal fun ProductInfluencerContent(state: ProductInfluencerUiState, exoPlayerHelper: PlayerFactory, onAction: (ProductInfluencerAction) -> Unit) {
    val outfit = state.stylization
    // With no outfit, a spinner shows only while loading; otherwise the dialog stays empty.
    if (outfit == null) {
        if (state.isLoading) CircularProgressIndicator()
        return
    }
    // Keyed on the outfit, so the view event is sent once per distinct outfit, not on every
    // recomposition.
    LaunchedEffect(outfit) { onAction(ViewProductRecommendation) }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(outfit.title)
        outfit.description?.let { Text(it) }
        outfit.products.forEach { item ->
            Row(Modifier.padding(vertical = 8.dp)) {
                // The weight lets the texts take whatever width the button leaves.
                Column(Modifier.weight(1f)) {
                    Text(item.name, Modifier.clickable { DeferredCallback(onAction, item, 1).invoke() })
                    Text(item.currentPrice)
                    // StylizedProductBuilder sets the regular price only for discounted items, so
                    // other items show a single price.
                    item.regularPrice?.let { Text(it) }
                }
                Button(onClick = { DeferredCallback(onAction, item, 0).invoke() }) {
                    Text(stringResource(R.string.product_card_add_to_cart))
                }
            }
        }
    }
}
