/*
 * Holds the four arguments of the availability-notify screen and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both readers apply the same rules: product is required and
 * non-null, elevatedShadowToolbar defaults to true, productVariant defaults to null and may be
 * null, and showSizeChooser defaults to false. The view model calls fromSavedStateHandle at
 * construction, so a malformed argument set fails there. For example, input holding only a product
 * yields (product, true, null, false).
 */
package availability

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable

public data class AvailabilityNotifyFragmentArgs(
    public val product: Product,
    public val elevatedShadowToolbar: Boolean = true,
    public val productVariant: ProductVariant?,
    public val showSizeChooser: Boolean = false,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AvailabilityNotifyFragmentArgs {
            // The class loader is set before any read so that Parcelable values such as Product
            // can be unmarshalled with this module's classes.
            bundle.classLoader = AvailabilityNotifyFragmentArgs::class.java.classLoader
            val __product : Product?
            if (!bundle.containsKey("product")) {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            } else {
            	// The type check runs against the declared class, not the stored value; when it
            	// passes, the stored object is cast straight to Product, so a value of another
            	// type fails with ClassCastException.
            	if (Parcelable::class.java.isAssignableFrom(Product::class.java) || Serializable::class.java.isAssignableFrom(Product::class.java)) {
	                __product = bundle.get("product") as Product?
				            } else {
				                throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				            }
                if (__product == null) {
                    throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                }
            }
            val __elevatedShadowToolbar : Boolean
            // getBoolean is called only when the key exists, so an absent key gives the declared
            // default true rather than getBoolean's false.
            if (bundle.containsKey("elevatedShadowToolbar")) {
                __elevatedShadowToolbar = bundle.getBoolean("elevatedShadowToolbar")
            } else {
                __elevatedShadowToolbar = true
            }
            val __productVariant : ProductVariant?
            if (!bundle.containsKey("productVariant")) {
            	// Unlike product, a missing or null productVariant is accepted and simply stays
            	// null.
            	__productVariant = null
            } else {
            	if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java) || Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
	                __productVariant = bundle.get("productVariant") as ProductVariant?
				            } else {
				                throw UnsupportedOperationException(ProductVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				            }
                
            }
            val __showSizeChooser : Boolean
            if (bundle.containsKey("showSizeChooser")) {
                __showSizeChooser = bundle.getBoolean("showSizeChooser")
            } else {
                __showSizeChooser = false
            }
            return AvailabilityNotifyFragmentArgs(__product, __elevatedShadowToolbar, __productVariant, __showSizeChooser)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AvailabilityNotifyFragmentArgs {
            // Values come back as nullable Booleans here, so an explicitly stored null is caught
            // and rejected instead of falling back to the default.
            val __elevatedShadowToolbar : Boolean?
            if (savedStateHandle.contains("elevatedShadowToolbar")) {
                __elevatedShadowToolbar = savedStateHandle["elevatedShadowToolbar"]
                if (__elevatedShadowToolbar == null) {
                    throw IllegalArgumentException("Argument \"elevatedShadowToolbar\" of type boolean does not support null values")
                }
            } else {
                __elevatedShadowToolbar = true
            }
            // Fields are read in a different order than in fromBundle, so when several are bad the
            // first exception can differ: a null elevatedShadowToolbar is reported before a
            // missing product.
            val __product : Product?
            if (!savedStateHandle.contains("product")) {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            } else {
            	if (Parcelable::class.java.isAssignableFrom(Product::class.java) || Serializable::class.java.isAssignableFrom(Product::class.java)) {
	                __product = savedStateHandle.get<Product?>("product")
				            } else {
				                throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				            }
                if (__product == null) {
                    throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value")
                }
            }
            val __productVariant : ProductVariant?
            if (!savedStateHandle.contains("productVariant")) {
            	__productVariant = null
            } else {
            	if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java) || Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
	                __productVariant = savedStateHandle.get<ProductVariant?>("productVariant")
				            } else {
				                throw UnsupportedOperationException(ProductVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				            }
            }
            val __showSizeChooser : Boolean?
            if (savedStateHandle.contains("showSizeChooser")) {
                __showSizeChooser = savedStateHandle["showSizeChooser"]
                if (__showSizeChooser == null) {
                    throw IllegalArgumentException("Argument \"showSizeChooser\" of type boolean does not support null values")
                }
            } else {
                // As in fromBundle, showSizeChooser falls back to false while
                // elevatedShadowToolbar falls back to true.
                __showSizeChooser = false
            }
            return AvailabilityNotifyFragmentArgs(__product, __elevatedShadowToolbar, __productVariant, __showSizeChooser)
        }
    }
}
