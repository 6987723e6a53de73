/*
 * Acts as a composable content function for the cart screen. Compose calls it with a Composer and
 * a change mask, and it either skips the group or renders one of two cart composables chosen by
 * kind. It reads the current values of two MutableStates owned by the caller. It passes the
 * fragment's viewModel navigation methods to the composable as callbacks, caching each one in the
 * composer's remembered-value slots so it keeps its identity across recompositions.
 */
package com.renneno.ecommerce.ui.modules.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.cart6.CartPriceDetails
import app.ui.compose.CartComposables
import kotlin.jvm.functions.Function2

// kind 0 renders the top bar content, any other value renders the footer content
class CartContentLambda(
    val fragment: CartFragment,
    val primaryState: MutableState<*>,
    val secondaryState: MutableState<*>,
    val kind: Int,
) : Function2<Any, Any, Any> {
    override fun invoke(
        p1: Any,
        p2: Any,
    ): Any {
        val composer = p1 as Composer
        val changed = p2 as Int
        // With changed = 2 the low two bits equal 2, so parametersChanged is false and the
        // composer may skip; with changed = 3 the body must run.
        if (!composer.shouldExecute(flags = changed and 1, parametersChanged = (changed and 3) != 2)) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            0 -> {
                // Both casts assume the states hold a Boolean and a Number in this branch; any
                // other contents throw ClassCastException.
                val show = primaryState.value as Boolean
                val itemsQuantityToRemove = (secondaryState.value as Number).toInt()
                val wishlistViewModel = fragment.viewModel
                val wishlistViewModelChanged = composer.changed(wishlistViewModel)
                var navigateToWishlistAction = composer.rememberedValue()
                // The method reference is rebuilt only on first composition (empty slot) or when a
                // different viewModel instance arrives. The two slots are read in a fixed order,
                // so reordering these blocks would swap the cached callbacks.
                if (wishlistViewModelChanged || navigateToWishlistAction == Composer.Empty) {
                    navigateToWishlistAction = wishlistViewModel::navigateToWishlist
                    composer.updateRememberedValue(navigateToWishlistAction)
                }
                val cartRemoveViewModel = fragment.viewModel
                val cartRemoveViewModelChanged = composer.changed(cartRemoveViewModel)
                var navigateToCartRemoveAction = composer.rememberedValue()
                if (cartRemoveViewModelChanged || navigateToCartRemoveAction == Composer.Empty) {
                    navigateToCartRemoveAction = cartRemoveViewModel::navigateToCartRemove
                    composer.updateRememberedValue(navigateToCartRemoveAction)
                }
                CartComposables.RemoveFromCartDialog(
                    show,
                    itemsQuantityToRemove,
                    navigateToWishlistAction as () -> Unit,
                    navigateToCartRemoveAction as () -> Unit,
                    null,
                    composer,
                    0,
                )
            }
            else -> {
                // The primary state must hold a non-null CartPriceDetails in this branch or the
                // cast throws.
                val cartPriceDetails = primaryState.value as CartPriceDetails
                // A null state value counts as false.
                val cartEnabled = secondaryState.value as Boolean? == true
                val viewModel = fragment.viewModel
                val viewModelChanged = composer.changed(viewModel)
                var navigateAction = composer.rememberedValue()
                if (viewModelChanged || navigateAction == Composer.Empty) {
                    navigateAction = viewModel::navigateToNextScreen
                    composer.updateRememberedValue(navigateAction)
                }
                CartComposables.CartOverviewButton(
                    cartPriceDetails,
                    cartEnabled,
                    navigateAction as () -> Unit,
                    composer,
                    0,
                )
            }
        }
        return Unit
    }
}
