package app.ecommerce.ui2

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The stores screen's argument (written from its view model and event handler): the product whose stock is listed. */
data class ProductStoresFragmentArgs(val productSku: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductStoresFragmentArgs =
            ProductStoresFragmentArgs(savedStateHandle.get<String>("productSku")
                ?: throw IllegalArgumentException("Required argument \"productSku\" is missing and does not have an android:defaultValue"))
    }
}
