/*
 * Builds the invoice address screen. CartInvoiceAddressScreen reads the loading LiveData and the
 * form StateFlow as plain values and passes them, with the title, to a stateless content
 * composable. That composable places the form under an app bar, and user input goes back through
 * onEvent to the view model.
 */
package com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress

import app.cart.invoice.CartInvoiceAddressUiState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import pl.com.renneno.ecommerce.R
import theme.AppColors.screenBackground

@Composable
fun CartInvoiceAddressScreen(viewModel: CartInvoiceAddressViewModel) {
    CartInvoiceAddressContent(
        isLoading = viewModel.isLoading.observeAsState().value == true,
        title = stringResource(R.string.cart_invoice_address_title),
        state = viewModel.formState.collectAsStateWithLifecycle().value,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun CartInvoiceAddressContent(
    isLoading: Boolean,
    title: String,
    state: CartInvoiceAddressUiState,
    onEvent: (CartInvoiceAddressEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            ShopAppBar(
                title = title,
                titleAlignment = Alignment.CenterHorizontally,
            )
        },
        containerColor = screenBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = {
            AddressFormContent(
                enabled = !isLoading,
                state = state,
                onEvent = onEvent,
            )
        },
    )
}
