/*
 * Defines the navigation action that opens the availability-notify destination for a product and
 * optional variant. Its argument bundle is built fresh on each read of arguments, with two fixed
 * flags added alongside the product data. Equality and hashing depend only on the product and
 * variant, because the flags are constants.
 */
package app.ui.availability

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import pl.com.renneno.ecommerce.R

/**
 * The product must be Parcelable or Serializable, or reading arguments throws; a null
 * productVariant is allowed.
 */
class ActionToAvailabilityNotify(
    val product: Product,
    val productVariant: ProductVariant?
) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("elevatedShadowToolbar", true)
            // The type check runs on each read of arguments, so an unsupported Product type fails
            // only when the bundle is built, not when the action is constructed.
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                result.putParcelable("product", product as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                result.putSerializable("product", product as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // If ProductVariant is neither Parcelable nor Serializable, the variant is left out of
            // the bundle without an error, unlike the product branch above.
            if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                // A null variant stays null through the nullable cast and is stored under the key
                // as null.
                result.putParcelable("productVariant", productVariant as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                result.putSerializable("productVariant", productVariant as Serializable?)
            }
            result.putBoolean("showSizeChooser", false)
            return result
        }

    override val actionId: Int
        get() = R.id.action_to_availability_notify

    /**
     * The two flags are the same for every instance, so comparing product and productVariant is
     * enough.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToAvailabilityNotify) return false
        if (product != other.product || productVariant != other.productVariant) return false
        return true
    }

    /**
     * The constant flag hashes shift every result equally, so equal instances still hash equally;
     * a null variant contributes 0.
     */
    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + (productVariant?.hashCode() ?: 0)
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToAvailabilityNotify(product=$product, elevatedShadowToolbar=true, productVariant=$productVariant, showSizeChooser=false)"
    }
}
