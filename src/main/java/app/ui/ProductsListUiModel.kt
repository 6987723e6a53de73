package app.ui

import androidx.compose.ui.graphics.Color as s_2
import com.renneno.ecommerce.data.api.models.Product

/**
 * Primary and secondary colors are required, while title and button text may be null.
 */
data class ProductsListUiModel(
    val title: String?,
    val products: List<Product>,
    val primaryColor: s_2,
    val secondaryColor: s_2,
    val textColor: Int,
    val buttonText: String?,
    val buttonColor: Int,
    val buttonTextColor: Int,
)
