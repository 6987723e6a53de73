package com.renneno.ecommerce.ui.modules.product.shipping

import com.renneno.ecommerce.data.api.models.Product

/** The product the older shipping screen is about (declared nowhere; written from its view model); nothing compiled sets it. */
class ProductHolder {
    lateinit var product: Product
}
