/*
 * Records a page's total count in state and feeds it to pageInfo, returning the page unchanged.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import catalog.ProductsPage

internal fun ProductCategoryViewModel.applyProductDataItem(item: ProductsPage): ProductsPage {
    updateState(state.copy(totalCount = item.totalCount))
    pageInfo.update(item)
    return item
}
