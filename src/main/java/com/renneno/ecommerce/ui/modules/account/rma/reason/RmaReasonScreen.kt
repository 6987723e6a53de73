package com.renneno.ecommerce.ui.modules.account.rma.reason

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R
import rmareason.BackClicked
import rmareason.ContinueClicked
import rmareason.RmaReasonViewModel

/**
 * The older reason screen (declared nowhere; written from the fragment's call): the product's name and SKU, back and
 * continue, sent to the view model's handler through its function reference.
 */
@Composable
internal fun RmaReasonScreen(viewModel: RmaReasonViewModel) {
    val onEvent = RmaReasonScreenEventFunction(1, viewModel, RmaReasonViewModel::class.java, "onEvent", "onEvent(Lrmareason/RmaReasonEvent;)V", 0)
    val product = viewModel.screenState.uiState.collectAsState().value.product
    Column(Modifier.padding(16.dp)) {
        Text(product?.name.orEmpty())
        Text(product?.sku.orEmpty())
        Button(onClick = { onEvent(BackClicked) }) { Text(stringResource(R.string.general_back)) }
        Button(onClick = { onEvent(ContinueClicked) }) { Text(stringResource(R.string.general_continue)) }
    }
}
