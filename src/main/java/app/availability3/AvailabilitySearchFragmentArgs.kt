/*
 * Reads the two required arguments of the availability search screen, a product variant and a
 * product id, from either a Bundle or a SavedStateHandle. Both readers check that the key is
 * present, then that the variant's class can be stored, then that the value is not null. A missing
 * or null value throws IllegalArgumentException, so a built instance always holds both values. The
 * class keeps value equality over the two fields.
 */
package app.availability3

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import androidx.navigation.NavArgs

class AvailabilitySearchFragmentArgs(
    val productVariant: ProductVariant,
    val productId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvailabilitySearchFragmentArgs {
            // The class loader is set before reading so that a Parcelable variant can be
            // unmarshalled with this app's classes.
            bundle.classLoader = AvailabilitySearchFragmentArgs::class.java.classLoader
            val __productVariant: ProductVariant?
            if (bundle.containsKey("productVariant")) {
                // The type check runs at run time on the declared class, not on the stored value.
                // A class that is neither Parcelable nor Serializable fails here with
                // UnsupportedOperationException even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductVariant::class.java)
                ) {
                    // If the stored value has another non-null type, this cast throws
                    // ClassCastException rather than IllegalArgumentException.
                    __productVariant = bundle["productVariant"] as ProductVariant?
                } else {
                    throw UnsupportedOperationException(
                        ProductVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but mapped to null is rejected, because the property is
                // non-null.
                if (__productVariant == null) {
                    throw IllegalArgumentException("Argument \"productVariant\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productVariant\" is missing and does not have an android:defaultValue")
            }
            val __productId: Int
            if (bundle.containsKey("productId")) {
                // Presence is checked first because getInt returns 0 for a missing key, which
                // would look the same as a real id of 0.
                __productId = bundle.getInt("productId")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return AvailabilitySearchFragmentArgs(__productVariant, __productId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AvailabilitySearchFragmentArgs {
            val __productVariant: ProductVariant?
            if (savedStateHandle.contains("productVariant")) {
                if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductVariant::class.java)
                ) {
                    __productVariant = savedStateHandle.get<ProductVariant>("productVariant")
                } else {
                    throw UnsupportedOperationException(
                        ProductVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__productVariant == null) {
                    throw IllegalArgumentException("Argument \"productVariant\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productVariant\" is missing and does not have an android:defaultValue")
            }
            val __productId: Int?
            if (savedStateHandle.contains("productId")) {
                // Unlike the Bundle path, the handle returns a nullable Int, so a stored null has
                // to be rejected explicitly.
                __productId = savedStateHandle.get<Int>("productId")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return AvailabilitySearchFragmentArgs(__productVariant, __productId)
        }
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is AvailabilitySearchFragmentArgs -> return false
            productVariant != other.productVariant -> return false
            productId != other.productId -> return false
        }
        return true
    }

    /**
     * Equal variants and ids give equal hashes. For example, a variant hashing to 1 with productId
     * 5 gives 31*1+5 = 36.
     */
    override fun hashCode(): Int {
        var result = productVariant.hashCode()
        result = 31 * result + productId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AvailabilitySearchFragmentArgs(productVariant=$productVariant, productId=$productId)"
    }
}
