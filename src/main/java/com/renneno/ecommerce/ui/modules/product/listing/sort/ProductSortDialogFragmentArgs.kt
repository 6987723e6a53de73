/*
 * Reads the sort sheet's navigation arguments from either a Bundle or a SavedStateHandle under the
 * keys "selectedSortOption" and "isDialog". Both paths give null for a missing option and false
 * for a missing flag.
 */
package com.renneno.ecommerce.ui.modules.product.listing.sort

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.models.SortOption

/** product_sort_fragment's arguments: the listing's current sort (none when unsorted). */
data class ProductSortDialogFragmentArgs(
    val selectedSortOption: SortOption? = null,
    val isDialog: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ProductSortDialogFragmentArgs {
            // The class loader is set before reading so that the stored SortOption can be restored
            // with this app's classes.
            bundle.classLoader = ProductSortDialogFragmentArgs::class.java.classLoader
            return ProductSortDialogFragmentArgs(bundle.get("selectedSortOption") as SortOption?, bundle.getBoolean("isDialog", false))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductSortDialogFragmentArgs =
            ProductSortDialogFragmentArgs(savedStateHandle.get<SortOption?>("selectedSortOption"), savedStateHandle.get<Boolean>("isDialog") ?: false)
    }
}
