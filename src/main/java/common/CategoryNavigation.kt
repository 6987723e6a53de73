package common

import androidx.navigation.NavDirections
import app.navigation7.ActionToProductCategory

/** Directions to a category's products. */
object CategoryNavigation {
    /** The listing of the category (its products by the category's query link), under its name. */
    fun toProductList(categoryName: String?, categoryId: Int): NavDirections =
        ActionToProductCategory(true, true, false, "categoryId=$categoryId", null, null, categoryName, null, categoryId)
}
