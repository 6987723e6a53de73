/*
 * Draws the personalization form from the view model's state and sends each edit and tap to the
 * view model through one remembered callback. Both inputs are controlled: their text comes from
 * state, so an edit appears only once the view model writes it back. An error flag marks its field
 * and adds that field's message, and submit stays disabled until the state enables it.
 */
package com.renneno.ecommerce.ui.modules.product.card.personalization

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import personalization.NumberChanged
import personalization.SubmitClicked
import personalization.TermsClicked
import personalization.TextChanged
import pl.com.renneno.ecommerce.R

/** The personalization form (written from the fragment's call): number and text, their errors, the days it takes, terms, submit. */
@Composable
fun ProductPersonalizationDialog(viewModel: ProductPersonalizationViewModel) {
    val state by viewModel.state.collectAsState()
    // Remembered per view model, so every recomposition reuses the same callback.
    val onEvent = remember(viewModel) {
        ProductPersonalizationDialogFunction(1, viewModel, ProductPersonalizationViewModel::class.java, "onEvent",
            "onEvent(Lpersonalization/ProductPersonalizationEvent;)V", 0)
    }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.product_personalization_title))
        OutlinedTextField(state.inputNumber, { onEvent(NumberChanged(it)) },
            label = { Text(stringResource(R.string.product_personalization_number)) }, isError = state.inputNumberErrMsg)
        // The message shows only while the matching flag is set; the same flag also marks the
        // field as an error.
        if (state.inputNumberErrMsg) Text(stringResource(R.string.product_personalization_number_error))
        OutlinedTextField(state.inputText, { onEvent(TextChanged(it)) },
            label = { Text(stringResource(R.string.product_personalization_text)) }, isError = state.inputTextErrMsg)
        if (state.inputTextErrMsg) Text(stringResource(R.string.product_personalization_text_error))
        // The day count is the string's format argument; it stays 0 until the state holds another
        // value.
        Text(stringResource(R.string.product_personalization_deadline, state.deadline))
        TextButton({ onEvent(TermsClicked) }) { Text(stringResource(R.string.product_personalization_terms)) }
        Button({ onEvent(SubmitClicked) }, enabled = state.nextButtonEnabled) {
            Text(stringResource(R.string.product_personalization_submit))
        }
    }
}
