package com.renneno.ecommerce.ui.modules.account.rma.bank.country

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import rmacountry.RmaCountryViewModel

/** The older bank step's country list (declared nowhere; written from the dialog's call): a tap picks a code. */
@Composable
internal fun RmaCountryDialog(viewModel: RmaCountryViewModel) {
    val codes = viewModel.countryCodes.observeAsState(emptyList()).value
    LazyColumn {
        items(codes) { code ->
            Text(code, Modifier.clickable { viewModel.selectedCountryCode.value = code }.padding(16.dp))
        }
    }
}
