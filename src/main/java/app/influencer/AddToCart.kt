/*
 * Action asking for the product with this SKU to be added to the cart.
 */
package app.influencer

internal data class AddToCart(
    val productSku: String,
) : ProductInfluencerAction
