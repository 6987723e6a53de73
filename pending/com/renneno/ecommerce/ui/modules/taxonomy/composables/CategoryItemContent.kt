package com.renneno.ecommerce.ui.modules.taxonomy.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renneno.ecommerce.data.api.models.ProductCategory
import components.ProductCategoryItem

// Lazy list item content that shows the category at the given index.
fun CategoryItemContent(
    categories: List<ProductCategory>,
    itemContent: (ProductCategory) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val category = categories[index]
    ProductCategoryItem(
        category = category,
        onClick = { itemContent(category) },
    )
}
