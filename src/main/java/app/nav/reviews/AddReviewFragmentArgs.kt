/*
 * Holds the five arguments of the add-review destination and rebuilds them from either a Bundle or
 * a SavedStateHandle. productSkus is the one required value. When their keys are absent, the two
 * show flags and isAnySkipped default to false and queueIndex defaults to 0.
 */
package app.nav.reviews

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddReviewFragmentArgs(
        val productSkus: Array<String?>,
        val showNavBar: Boolean,
        val showToolbar: Boolean,
        val queueIndex: Int,
        val isAnySkipped: Boolean
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is AddReviewFragmentArgs) return false
        // contentEquals compares the SKUs, so two args with equal SKU contents are equal here,
        // as hashCode uses contentHashCode.
        if (!productSkus.contentEquals(other.productSkus)) return false
        if (showNavBar != other.showNavBar) return false
        if (showToolbar != other.showToolbar) return false
        if (queueIndex != other.queueIndex) return false
        if (isAnySkipped != other.isAnySkipped) return false
        return true
    }

    override fun hashCode(): Int {
        // Content hash, so equal arrays give equal hashes, as equals compares contents.
        var result = productSkus.contentHashCode()
        result = 31 * result + showNavBar.hashCode()
        result = 31 * result + showToolbar.hashCode()
        result = 31 * result + queueIndex
        result = 31 * result + isAnySkipped.hashCode()
        return result
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddReviewFragmentArgs {
            // The loader is set before the first get, since a Bundle unparcels its contents on
            // first access using its class loader.
            bundle.classLoader = AddReviewFragmentArgs::class.java.classLoader
            val __showNavBar : Boolean
            // getBoolean also yields false for an absent key, so both branches give the same
            // result when the key is missing.
            if (bundle.containsKey("showNavBar")) {
                __showNavBar = bundle.getBoolean("showNavBar")
            } else {
                __showNavBar = false
            }
            val __showToolbar : Boolean
            if (bundle.containsKey("showToolbar")) {
                __showToolbar = bundle.getBoolean("showToolbar")
            } else {
                __showToolbar = false
            }
            // There are two separate failures here: a missing key throws the missing-argument
            // error in the else below, while a key mapped to null throws the non-null error. The
            // remaining values are read only after productSkus passes.
            if (bundle.containsKey("productSkus")) {
                val productSkus : Array<String?>?
                productSkus = bundle.getStringArray("productSkus")
                if (productSkus == null) {
                    throw IllegalArgumentException("Argument \"productSkus\" is marked as non-null but was passed a null value.")
                }
                val __queueIndex : Int
                if (bundle.containsKey("queueIndex")) {
                    __queueIndex = bundle.getInt("queueIndex")
                } else {
                    __queueIndex = 0
                }
                val __isAnySkipped : Boolean
                if (bundle.containsKey("isAnySkipped")) {
                    __isAnySkipped = bundle.getBoolean("isAnySkipped")
                } else {
                    __isAnySkipped = false
                }
                // For example, a Bundle holding only productSkus = ["A"] gives showNavBar false,
                // showToolbar false, queueIndex 0 and isAnySkipped false.
                return AddReviewFragmentArgs(productSkus, __showNavBar, __showToolbar,
                        __queueIndex, __isAnySkipped)
            } else {
                throw IllegalArgumentException("Required argument \"productSkus\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddReviewFragmentArgs {
            // Unlike fromBundle, an absent key and a null value both end in the same non-null
            // error here.
            val productSkus = savedStateHandle.get<Array<String?>>("productSkus")
                ?: throw IllegalArgumentException("Argument \"productSkus\" is marked as non-null but was passed a null value.")
            // Each optional value falls back to the same default as in fromBundle when get returns
            // null.
            return AddReviewFragmentArgs(productSkus, savedStateHandle.get<Boolean>("showNavBar") ?: false,
                savedStateHandle.get<Boolean>("showToolbar") ?: false, savedStateHandle.get<Int>("queueIndex") ?: 0,
                savedStateHandle.get<Boolean>("isAnySkipped") ?: false)
        }
    }
}
