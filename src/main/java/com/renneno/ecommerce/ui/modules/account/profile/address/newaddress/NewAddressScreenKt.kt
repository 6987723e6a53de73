/*
 * Renders the new-address form. NewAddressScreen reads loading and form state from the view model
 * and passes plain values to the stateless NewAddressContent. That content lays out a Scaffold
 * with a popup top bar and the address form, and both send their events through the same onEvent
 * callback.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

import addressform.NewAddressEvent
import app.account.change.NewAddressUiState as NewAddressState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.address.AddressFormContent
import pl.com.renneno.ecommerce.R
import app.ui3.PopupContent
import theme.AppColors

@Composable
fun NewAddressScreen(viewModel: NewAddressViewModel) {
    // observeAsState gives null until the LiveData emits a value.
    val loading by viewModel.loadingState.observeAsState()
    val title = stringResource(R.string.new_address_view_title)
    // The flow is collected only while the lifecycle is at least STARTED.
    val uiState by viewModel.formStateFlow.collectAsStateWithLifecycle()

    NewAddressContent(
        loading = loading == true,
        title = title,
        uiState = uiState,
        onEvent = viewModel::onEvent
    )
}

@Composable
fun NewAddressContent(
    loading: Boolean,
    title: String,
    uiState: NewAddressState,
    onEvent: (NewAddressEvent) -> Unit
) = Scaffold(
    topBar = {
        PopupContent(
            onClick = onEvent,
            title = title
        )
    },
    containerColor = AppColors.Swatch3,
    contentWindowInsets = WindowInsets(0, 0, 0, 0)
) { paddingValues ->
    AddressFormContent(
        loading = loading,
        uiState = uiState,
        onEvent = onEvent,
        modifier = Modifier.padding(paddingValues)
    )
}
