/*
 * Removes several wishlist entries concurrently, clears the selection, signals eventChannel and
 * reloads the list.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import com.renneno.ecommerce.data.api.models.WishListItem
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun WishlistViewModel.deleteSelectedItems(
    selectedItems: List<WishListItem>,
) {
    filterState.update {
        it.copy(
            isLoading = true
        )
    }
    try {
        // coroutineScope waits for every launched removal; if one fails, the rest are cancelled
        // and the error reaches the catch below. An empty list finishes at once.
        coroutineScope {
            selectedItems.forEach { wishListItem ->
                launch {
                    productRepository.removeFromWishList(wishListItem)
                        .await()
                }
            }
        }
        // The selection is cleared only after all removals succeed; on failure it stays.
        filterState.update {
            it.copy(
                selectedItemIds = emptySet()
            )
        }
        eventChannel.send(Unit)
        loadData()
    } catch (ex: Exception) {
        handleCoroutineException(ex)
        filterState.update {
            it.copy(
                isLoading = false
            )
        }
    }
}
