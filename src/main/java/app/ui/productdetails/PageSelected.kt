/*
 * An event that carries one ProductDetailsPageType as the selected page.
 */
package app.ui.productdetails

import com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsPageType

data class PageSelected(val page: ProductDetailsPageType) : ProductDetailsEvent
