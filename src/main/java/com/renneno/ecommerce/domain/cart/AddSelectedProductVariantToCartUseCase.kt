package com.renneno.ecommerce.domain.cart

/**
 * Adds a product variant chosen in the size chooser to the cart (declared nowhere in the first commit). The returns
 * history takes it; its one caller, the size chooser's result listener, waits in pending/, so it has no members yet.
 */
class AddSelectedProductVariantToCartUseCase
