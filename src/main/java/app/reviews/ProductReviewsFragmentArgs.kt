/*
 * Carries the arguments for the product reviews screen and rebuilds them from either a Bundle or a
 * SavedStateHandle. Both factories read showToolbar as optional with a default of false. They then
 * require productSku, reviewCount and averageReviewValue in that order, throwing
 * IllegalArgumentException at the first key that is missing or holds null. The two paths differ
 * only in how strictly they treat nulls for the primitive arguments.
 */
package app.reviews

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs as NavigationArgs

data class ProductReviewsFragmentArgs(
    val productSku: String,
    val reviewCount: Int,
    val averageReviewValue: String,
    val showToolbar: Boolean
) : NavigationArgs {

    companion object {
        @JvmStatic
        @Suppress("unchecked_cast", "DEPRECATION", "ConvertTwoComparisonsToRangeCheck")
        fun fromBundle(bundle: Bundle): ProductReviewsFragmentArgs {
            // The class loader is set before any read, so values stored in the bundle can be
            // resolved against the app's classes.
            bundle.classLoader = ProductReviewsFragmentArgs::class.java.classLoader
            val showToolbar: Boolean
            if (bundle.containsKey("showToolbar")) {
                showToolbar = bundle.getBoolean("showToolbar")
            } else {
                showToolbar = false
            }
            // The check order decides the error: a bundle with productSku but no reviewCount fails
            // on reviewCount before averageReviewValue is looked at.
            if (!bundle.containsKey("productSku")) {
                throw IllegalArgumentException("Required argument \"productSku\" is missing and does not have an android:defaultValue")
            }
            val productSku : String?
            productSku = bundle.getString("productSku")
            if (productSku == null) {
                throw IllegalArgumentException("Argument \"productSku\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("reviewCount")) {
                throw IllegalArgumentException("Required argument \"reviewCount\" is missing and does not have an android:defaultValue")
            }
            // getInt returns a primitive, so unlike the string arguments there is no null check
            // here; the containsKey test above is the only guard.
            val reviewCount : Int = bundle.getInt("reviewCount")
            if (!bundle.containsKey("averageReviewValue")) {
                throw IllegalArgumentException("Required argument \"averageReviewValue\" is missing and does not have an android:defaultValue")
            }
            val averageReviewValue : String?
            averageReviewValue = bundle.getString("averageReviewValue")
            if (averageReviewValue == null) {
                throw IllegalArgumentException("Argument \"averageReviewValue\" is marked as non-null but was passed a null value.")
            }
            return ProductReviewsFragmentArgs(productSku, reviewCount, averageReviewValue, showToolbar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductReviewsFragmentArgs {
            val showToolbar: Boolean?
            if (savedStateHandle.contains("showToolbar")) {
                // A stored null for showToolbar throws here, while an absent key falls back to
                // false.
                showToolbar = savedStateHandle["showToolbar"]
                if (showToolbar == null) {
                    throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
                }
            } else {
                showToolbar = false
            }
            if (!savedStateHandle.contains("productSku")) {
                throw IllegalArgumentException("Required argument \"productSku\" is missing and does not have an android:defaultValue")
            }
            val productSku : String? = savedStateHandle["productSku"]
            if (productSku == null) {
                throw IllegalArgumentException("Argument \"productSku\" is marked as non-null but was passed a null value")
            }
            if (!savedStateHandle.contains("reviewCount")) {
                throw IllegalArgumentException("Required argument \"reviewCount\" is missing and does not have an android:defaultValue")
            }
            // Reading through the handle yields a nullable Int, so a stored null is rejected
            // explicitly, a step fromBundle does not need.
            val reviewCount : Int? = savedStateHandle["reviewCount"]
            if (reviewCount == null) {
                throw IllegalArgumentException("Argument \"reviewCount\" of type integer does not support null values")
            }
            if (!savedStateHandle.contains("averageReviewValue")) {
                throw IllegalArgumentException("Required argument \"averageReviewValue\" is missing and does not have an android:defaultValue")
            }
            val averageReviewValue : String? = savedStateHandle["averageReviewValue"]
            if (averageReviewValue == null) {
                throw IllegalArgumentException("Argument \"averageReviewValue\" is marked as non-null but was passed a null value")
            }
            return ProductReviewsFragmentArgs(productSku, reviewCount, averageReviewValue, showToolbar)
        }
    }
}
