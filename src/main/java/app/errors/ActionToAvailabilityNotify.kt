/*
 * Describes navigation to the availability-notify destination with a product, filling the other
 * arguments with fixed values. Those values are an elevated shadow toolbar, no product variant and
 * a shown size chooser. The arguments bundle stores the product as Parcelable or Serializable,
 * whichever its class implements. toString reports the same fixed values.
 */
package app.errors

import android.os.Bundle
import android.os.Parcelable
import app.ui.avatar.hashCombine
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import pl.com.renneno.ecommerce.R
import java.io.Serializable

data class ActionToAvailabilityNotify(val product: Product) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_availability_notify

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("elevatedShadowToolbar", true)
            // Parcelable is checked first, so a class implementing both interfaces is stored as
            // Parcelable. A class implementing neither throws.
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                result.putParcelable("product", product as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                result.putSerializable("product", product as Serializable)
            } else {
                throw UnsupportedOperationException(Product::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The variant key is written as an explicit null. If ProductVariant implements neither
            // interface, the key is left out instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                result.putParcelable("productVariant", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                result.putSerializable("productVariant", null as Serializable?)
            }
            result.putBoolean("showSizeChooser", true)
            return result
        }

    override fun hashCode(): Int {
        val hash = hashCombine(product.hashCode() * 31, 961, true)
        return true.hashCode() + hash
    }

    override fun toString(): String =
        "ActionToAvailabilityNotify(product=" + product +
                ", elevatedShadowToolbar=true, productVariant=null, showSizeChooser=true)"
}
