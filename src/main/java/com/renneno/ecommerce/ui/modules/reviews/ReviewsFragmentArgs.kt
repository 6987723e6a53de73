/*
 * Reads the older reviews screen's product argument out of a navigation bundle.
 */
package com.renneno.ecommerce.ui.modules.reviews

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Product

/** The older reviews screen's argument (declared nowhere; written from the screen): the product. */
data class ReviewsFragmentArgs(val product: Product) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewsFragmentArgs {
            // The class loader lets the bundle rebuild the serialized Product, and a missing key
            // throws IllegalArgumentException before any read.
            bundle.classLoader = ReviewsFragmentArgs::class.java.classLoader
            require(bundle.containsKey("product")) { "Required argument \"product\" is missing and does not have an android:defaultValue" }
            return ReviewsFragmentArgs(bundle.getSerializable("product") as Product)
        }
    }
}
