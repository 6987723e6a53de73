/*
 * Holds guest and delay flags plus an optional delay description.
 */
package app.cart.success

data class CartSuccessUiState(
    val isGuest: Boolean,
    val isDelay: Boolean,
    val delayDescription: String?,
)
