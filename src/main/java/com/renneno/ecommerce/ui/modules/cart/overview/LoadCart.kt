/*
 * Loads the current cart from cartRepository, suspending in await until it arrives.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import com.renneno.ecommerce.data.api.models.Cart
import coroutines.await

private suspend fun CartOverviewViewModel.loadCart(): Cart = cartRepository.getCart().await()
