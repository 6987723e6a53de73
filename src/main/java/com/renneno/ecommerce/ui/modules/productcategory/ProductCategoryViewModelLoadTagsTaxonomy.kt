/*
 * Turns taxonomy categories into tags whose link is a categoryId query.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import com.renneno.ecommerce.data.api.models.ProductCategoryTag
import com.renneno.ecommerce.data.api.models.TaxonomyCategory

internal fun buildTaxonomyTags(categories: Iterable<TaxonomyCategory>): List<ProductCategoryTag> =
    categories.map { category ->
        ProductCategoryTag(null, category.name ?: "", "", "categoryId=" + category.id)
    }
