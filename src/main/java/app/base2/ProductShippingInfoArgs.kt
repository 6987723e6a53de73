/*
 * Reads the three shipping-info navigation arguments into one value, either from a fragment Bundle
 * or from a SavedStateHandle. Both paths require deliveryTime and storeDeliveryTime and treat
 * showToolbar as optional, defaulting it to false. A required value that is absent or null raises
 * IllegalArgumentException rather than yielding a partial object.
 */
package app.base2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductShippingInfoArgs(
    val deliveryTime: String,
    val storeDeliveryTime: String,
    val showToolbar: Boolean
) : NavArgs {

    /**
     * The text names ProductShippingInfoFragmentArgs rather than this class, so log output shows
     * that name.
     */
    override fun toString(): String {
        return "ProductShippingInfoFragmentArgs(deliveryTime=$deliveryTime, storeDeliveryTime=$storeDeliveryTime, showToolbar=$showToolbar)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductShippingInfoArgs {
            var showToolbar: Boolean
            // Sets the loader the bundle uses when it unparcels its stored values, before any key
            // is read.
            bundle.classLoader = ProductShippingInfoArgs::class.java.classLoader
            showToolbar = if (bundle.containsKey("showToolbar")) {
                bundle.getBoolean("showToolbar")
            } else {
                false
            }
            // deliveryTime is checked first, so a bundle missing both keys reports deliveryTime. A
            // key that is present but holds null gets the non-null message, while an absent key
            // gets the missing-argument message.
            val args = if (bundle.containsKey("deliveryTime")) {
                val arg0 = bundle.getString("deliveryTime")
                if (arg0 == null) {
                    throw IllegalArgumentException("Argument \"deliveryTime\" is marked as non-null but was passed a null value.")
                }
                if (bundle.containsKey("storeDeliveryTime")) {
                    val arg1 = bundle.getString("storeDeliveryTime")
                    if (arg1 == null) {
                        throw IllegalArgumentException("Argument \"storeDeliveryTime\" is marked as non-null but was passed a null value.")
                    }
                    ProductShippingInfoArgs(arg0, arg1, showToolbar)
                } else {
                    throw IllegalArgumentException("Required argument \"storeDeliveryTime\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deliveryTime\" is missing and does not have an android:defaultValue")
            }
            return args
        }

        /** The same arguments from the view model's saved state (where the fragment's arguments are). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductShippingInfoArgs {
            // Unlike fromBundle, this path does not tell a missing key from a stored null. Both
            // produce the non-null message. For example, an empty handle fails on deliveryTime,
            // and one holding only deliveryTime fails on storeDeliveryTime.
            val deliveryTime = savedStateHandle.get<String>("deliveryTime")
                ?: throw IllegalArgumentException("Argument \"deliveryTime\" is marked as non-null but was passed a null value.")
            val storeDeliveryTime = savedStateHandle.get<String>("storeDeliveryTime")
                ?: throw IllegalArgumentException("Argument \"storeDeliveryTime\" is marked as non-null but was passed a null value.")
            return ProductShippingInfoArgs(deliveryTime, storeDeliveryTime, savedStateHandle.get<Boolean>("showToolbar") ?: false)
        }
    }
}
