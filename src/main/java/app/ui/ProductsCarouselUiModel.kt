/*
 * Holds the values a product carousel is drawn from. The product count is kept separately from the
 * list, the colors are optional integers, and a button kind is required alongside the optional
 * button text.
 */
package app.ui

import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.data.api.models.Product

data class ProductsCarouselUiModel(
    val title: String,
    val products: List<Product>,
    val productsCount: Int,
    val zoomIn: Boolean,
    val isCompatMode: Boolean,
    val primaryColor: Int?,
    val secondaryColor: Int?,
    val textColor: Int?,
    val buttonText: String?,
    val buttonKind: ContainerButtonKind,
)
