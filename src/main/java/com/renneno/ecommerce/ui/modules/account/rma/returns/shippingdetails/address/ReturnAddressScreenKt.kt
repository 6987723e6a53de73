/*
 * Links the view model to the form: ReturnAddressScreen turns LiveData and flow into plain values,
 * and ReturnAddressContent lays out the form with them inside a white Scaffold.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.address.ReturnAddressUiState
import insets.screenWindowInsets as NoWindowInsets
import theme.AppColors

@Composable
internal fun ReturnAddressScreen(
    viewModel: ReturnAddressViewModel,
) {
    ReturnAddressContent(
        errorDialogVisible = viewModel.formStateHolderErrorSource.observeAsState().value == true,
        state = viewModel.formStateHolder.collectAsStateWithLifecycle().value,
        onEvent = viewModel::onEvent
    )
}

/**
 * Takes only values and a callback, so it can be called without a view model.
 */
@Composable
fun ReturnAddressContent(
    errorDialogVisible: Boolean,
    state: ReturnAddressUiState,
    onEvent: (ReturnAddressEvent) -> Unit,
) {
    Scaffold(containerColor = AppColors.White, contentWindowInsets = NoWindowInsets) {
        AddressFormContent(
            errorDialogVisible = errorDialogVisible,
            state = state,
            onEvent = onEvent
        )
    }
}
