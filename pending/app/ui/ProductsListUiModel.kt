package app.ui

import com.renneno.ecommerce.data.api.models.Product

/**
 * Primary and secondary colors are required, while title and button text may be null.
 */
data class ProductsListUiModel(
    val title: String?,
    val products: List<Product>,
    val primaryColor: n6.s_2,
    val secondaryColor: n6.s_2,
    val textColor: Int,
    val buttonText: String?,
    val buttonColor: Int,
    val buttonTextColor: Int,
)
