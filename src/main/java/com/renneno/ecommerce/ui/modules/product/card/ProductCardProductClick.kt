package com.renneno.ecommerce.ui.modules.product.card

import app.navigation.CarouselProductClicked
import com.renneno.ecommerce.data.api.models.Product

/** A product tapped on the card (`ProductSelectHandler`; declared nowhere): its card opens as a carousel product's does. */
internal fun ProductCardViewModel.onProductClick(product: Product?): Any? = product?.let { onUiEvent(CarouselProductClicked(it)) }
