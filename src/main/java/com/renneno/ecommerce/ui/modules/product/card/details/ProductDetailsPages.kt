package com.renneno.ecommerce.ui.modules.product.card.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.productdetails.FornalDescriptionChecked
import app.ui.productdetails.ProductDetailsEvent
import app.ui.productdetails.ProductDetailsUiState
import app.ui.productdetails.ShowFornalInfo
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import app.ui.productdetails.UrlLinkClicked
import html.parseHtml
import images.RemoteImage
import pl.com.renneno.ecommerce.R

/** The details screen's top bar: its title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductDetailsTopBar(@Suppress("UNUSED_PARAMETER") onEvent: (ProductDetailsEvent) -> Unit) {
    CenterAlignedTopAppBar(title = { Text(stringResource(R.string.product_details_title)) })
}

/** The pager's page at [page] of the product's [state]: its text, lists or HTML; a link tapped in HTML goes to the view model. */
@Composable
fun pagerItem(state: ProductDetailsUiState, onEvent: (ProductDetailsEvent) -> Unit, page: Int) {
    val onLinkClick: (String) -> Unit = { onEvent(UrlLinkClicked(it)) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        when (state.availablePages[page]) {
            ProductDetailsPageType.DESCRIPTION -> state.description?.let { description ->
                val special = description.special
                if (special != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = state.isFornalDescriptionChecked,
                            onCheckedChange = { onEvent(FornalDescriptionChecked(it)) },
                        )
                        Text(stringResource(R.string.product_details_fornal_description))
                        IconButton(onClick = { onEvent(ShowFornalInfo) }) {
                            Icon(Icons.Outlined.Info, stringResource(R.string.product_details_fornal_info))
                        }
                    }
                }
                val html = if (state.isFornalDescriptionChecked && special != null) special else description.normal
                html?.let { Text(parseHtml(it, onLinkClick)) }
            }
            ProductDetailsPageType.FABRICS -> {
                state.fabrics.forEach { Text("${it.sectionName}: ${it.fabricComposition}") }
                state.washingRules.forEach { rule ->
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        RemoteImage(rule.icon, null, Modifier.size(24.dp))
                        Text(rule.description)
                    }
                }
            }
            ProductDetailsPageType.SPECIFICATIONS -> {
                state.specifications.forEach { Text("${it.name}: ${it.value}") }
                state.modelDimensions?.let { model ->
                    Text(stringResource(R.string.product_details_model_height, model.height))
                    Text(stringResource(R.string.product_details_model_size, model.size))
                    model.chest?.let { Text(stringResource(R.string.product_details_model_chest, it)) }
                    model.waist?.let { Text(stringResource(R.string.product_details_model_waist, it)) }
                }
                state.parameters.forEach { parameter ->
                    Text("${parameter.name}: ${parameter.value}")
                    parameter.description?.let { Text(it) }
                }
            }
            ProductDetailsPageType.INGREDIENTS -> state.ingredientsHtml?.let { Text(parseHtml(it, onLinkClick)) }
            ProductDetailsPageType.NUTRITIONS -> state.nutritionsHtml?.let { Text(parseHtml(it, onLinkClick)) }
            ProductDetailsPageType.USAGE -> state.usageHtml?.let { Text(parseHtml(it, onLinkClick)) }
            ProductDetailsPageType.STORAGE -> state.storageHtml?.let { Text(parseHtml(it, onLinkClick)) }
            ProductDetailsPageType.PRECAUTIONS -> state.precautionsHtml?.let { Text(parseHtml(it, onLinkClick)) }
            ProductDetailsPageType.SECURITY -> state.securityHtml?.let { Text(parseHtml(it, onLinkClick)) }
        }
    }
}
