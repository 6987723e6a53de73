package com.renneno.ecommerce.ui.modules.account.rma.selectproducts

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R

/** The older selection's page (declared nowhere; written from its call): loads the lines; the view model keeps its state private, so only the heading shows. */
@Composable
fun RmaSelectProductsScreen(viewModel: RmaSelectProductsViewModel) {
    LaunchedEffect(viewModel) { viewModel.loadData() }
    Text(stringResource(R.string.returns_select_section_title), Modifier.padding(16.dp))
}
