/*
 * Draws the new-address screen. CartNewAddressScreen reads the loading flag from LiveData and the
 * form state from a lifecycle-aware flow, and resolves the title resource. It then passes these,
 * together with the view model's onEvent, to the stateless CartNewAddressContent, which lays out a
 * popup top bar over the address form.
 */
package com.renneno.ecommerce.ui.modules.cart.newaddress

import app.ui3.CartNewAddressUiState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.address.AddressFormContent
import app.ui3.PopupContent
import theme.AppColors

@Composable
fun CartNewAddressScreen(viewModel: CartNewAddressViewModel) {

    // observeAsState yields null until the LiveData first emits, so the call below compares with
    // true and treats null as not loading.
    val isLoading by viewModel.isLoading.observeAsState()
    val formState = viewModel.formState.collectAsStateWithLifecycle()
    val title = stringResource(id = viewModel.titleRes)

    CartNewAddressContent(
        isLoading == true,
        title,
        formState.value,
        viewModel::onEvent,
    )
}

@Composable
fun CartNewAddressContent(
    isLoading: Boolean,
    title: String,
    state: CartNewAddressUiState,
    onEvent: (CartNewAddressEvent) -> Unit,
) {
    // Zero content insets stop the Scaffold from adding system-bar padding, so the padding given
    // to the form comes only from the top bar.
    Scaffold(
        topBar = { PopupContent(onEvent = onEvent, title = title) },
        containerColor = AppColors.White,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->

        AddressFormContent(isLoading, state, onEvent, padding)
    }
}
