package com.renneno.ecommerce.ui.modules.product.listing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.analytics3.PriceFormatter
import kotlinx.coroutines.flow.flatMapLatest
import theme.AppColors

/** The listing: its title and the products of the selected category's link, two a row, paged as the grid scrolls. */
@Composable
fun ProductListingScreen(viewModel: ProductListingViewModel) {
    val toolbar by viewModel.toolbarStateFlow.collectAsState()
    val link = toolbar.selectedCategory?.queryLink ?: return
    val products = remember(link) {
        viewModel.loadingEvents.flatMapLatest { viewModel.productsPagingFlow(link) }.cachedIn(viewModel.viewModelScope)
    }.collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize()) {
        Text(viewModel.screenArgs.title ?: toolbar.selectedCategory?.name.orEmpty(), Modifier.padding(16.dp), color = AppColors.textPrimary, fontSize = 20.sp)
        LazyVerticalGrid(GridCells.Fixed(2)) {
            items(products.itemCount) { index ->
                val product = products[index]?.product ?: return@items
                Column(Modifier.padding(16.dp)) {
                    Text(product.name.orEmpty(), color = AppColors.textPrimary)
                    PriceFormatter.getFirstPrice(product)?.let { Text("%.2f %s".format(it.value ?: 0f, it.currency.orEmpty()), color = AppColors.textPrimary) }
                }
            }
        }
    }
}
