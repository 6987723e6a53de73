/*
 * Holds the values for a product list. The primary and secondary colors are Compose Colors, while
 * the text and button colors stay plain integers.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.data.api.models.Product

data class ProductsListUiModel(
    val title: String?,
    val products: List<Product>,
    val primaryColor: Color,
    val secondaryColor: Color,
    val textColor: Int,
    val buttonText: String?,
    val buttonColor: Int,
    val buttonTextColor: Int,
)
