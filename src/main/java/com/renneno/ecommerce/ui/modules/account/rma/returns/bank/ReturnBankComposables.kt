/*
 * Compose UI for the bank-account return step. The screen collects the view model state with
 * lifecycle awareness and passes it, with the onEvent handler, to stateless content. The content
 * places a top bar and the form inside a Scaffold. The text field is read-only and tappable, and
 * its width comes from measured text.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.bank

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.widgets.composables.AppTextField
import pl.com.renneno.ecommerce.R
import app.ui.base.BankScreenEvent
import app.ui.base.ReturnBankUiState
import theme.AppColors
import theme.AppTypography as AppTextStyles
import utils.pxToDp

@Composable
internal fun ReturnBankTextField(
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val label = stringResource(R.string.returns_bank_prefix_label)
    val textMeasurer = rememberTextMeasurer()
    // Measurements are remembered per text, so they are redone only when the value or label
    // changes.
    val valueLayout = remember(value) { textMeasurer.measure(value, AppTextStyles.Body) }
    val labelLayout = remember(label) {
        textMeasurer.measure(label, AppTextStyles.Body.copy(fontWeight = FontWeight.Bold))
    }
    val labelWidth = pxToDp(labelLayout.size.width)
    val valueWidth = pxToDp(valueLayout.size.width)
    val spacing = 2.dp
    // Wide enough for the label, or for the value together with its paddings and the icon
    AppTextField(
        value = value,
        onValueChange = {},
        modifier = modifier.width(max(labelWidth, 16.dp + spacing + valueWidth + spacing + 48.dp + 1.dp)),
        label = label,
        onClick = onClick,
        trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
    )
}

@Composable
internal fun ReturnBankScreen(viewModel: ReturnBankViewModel) {
    val state by viewModel.uiStateHolder.collectAsStateWithLifecycle()
    ReturnBankContent(state, viewModel::onEvent)
}

@Composable
internal fun ReturnBankContent(
    state: ReturnBankUiState,
    onEvent: (BankScreenEvent) -> Unit,
) {
    Scaffold(
        topBar = { ReturnBankTopBar(onEvent) },
        containerColor = AppColors.Swatch3,
        content = { paddingValues ->
            Box(Modifier.padding(paddingValues)) {
                ReturnBankForm(state, onEvent)
            }
        },
    )
}
