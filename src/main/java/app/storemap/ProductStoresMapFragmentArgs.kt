/*
 * Typed navigation arguments for the product stores map, built from either a SavedStateHandle or a
 * Bundle. Both paths require a non-null productSku. Both set showToolbar and showNavBar to false
 * when those keys are absent.
 */
package app.storemap

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductStoresMapFragmentArgs(
    val productSku: String,
    val showToolbar: Boolean = false,
    val showNavBar: Boolean = false
) : NavArgs {
    companion object {
        /**
         * Here a stored null flag counts as missing and becomes false, and a null productSku gives
         * the missing-argument error.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductStoresMapFragmentArgs =
            ProductStoresMapFragmentArgs(
                savedStateHandle.get<String>("productSku") ?: throw IllegalArgumentException("Required argument \"productSku\" is missing and does not have an android:defaultValue"),
                savedStateHandle.get<Boolean>("showToolbar") ?: false,
                savedStateHandle.get<Boolean>("showNavBar") ?: false
            )

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductStoresMapFragmentArgs {
            bundle.classLoader = ProductStoresMapFragmentArgs::class.java.classLoader
            val showToolbar = if (bundle.containsKey("showToolbar")) bundle.getBoolean("showToolbar") else false
            val showNavBar = if (bundle.containsKey("showNavBar")) bundle.getBoolean("showNavBar") else false
            return ProductStoresMapFragmentArgs(
                    if (bundle.containsKey("productSku")) {
                        // A key that exists but holds null gets its own error, separate from the
                        // missing-key error below.
                        bundle.getString("productSku") ?: throw IllegalArgumentException("Argument \"productSku\" is marked as non-null but was passed a null value.")
                    } else throw IllegalArgumentException("Required argument \"productSku\" is missing and does not have an android:defaultValue"),
                    showToolbar,
                    showNavBar
            )
        }
    }
}
