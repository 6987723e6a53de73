/*
 * Handles a category pick by handing a CategoriesPagerTabSelect to a0.m, then passing the same
 * category to onCategorySelected.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import ia0.a0
import ia0.z_2
import app.wrappers.CategoryUiModel
import y4.c_2

public class CategorySelectHandler public constructor(
    public val scope: z_2,
    public val onCategorySelected: kotlin.jvm.functions.Function1<CategoryUiModel, Unit>,
    public val pagerState: c_2,
    public val categories: List<CategoryUiModel>
) : kotlin.jvm.functions.Function1<CategoryUiModel, Unit> {
    public override fun invoke(category: CategoryUiModel): Unit {
        // Each call builds a new tab-select object from this handler's pagerState and categories
        // plus the chosen category.
        a0.m(
            this.scope,
            null,
            null,
            CategoriesPagerTabSelect(
                this.pagerState,
                this.categories,
                category
            ),
            3
        )
        this.onCategorySelected(category)
    }
}
