/*
 * Describes navigation to the availability-notify destination for a product and an optional
 * variant. Both go into an argument Bundle along with fixed flags: elevatedShadowToolbar true and
 * showSizeChooser false. Equality and hashing depend only on the two properties, since the flags
 * never vary.
 */
package app.compose

import android.os.Bundle
import android.os.Parcelable
import app.ui.avatar.hashCombine
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import pl.com.renneno.ecommerce.R

class ActionToAvailabilityNotify(
    val product: Product,
    val productVariant: ProductVariant?
) : NavDirections {
    override val actionId = R.id.action_to_availability_notify

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = ContainerUtils.buildFlagBundle("elevatedShadowToolbar", true)
            // The product goes in as Parcelable if its class implements Parcelable, otherwise as
            // Serializable; a Product class implementing neither makes the getter throw.
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                result.putParcelable("product", this.product as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                result.putSerializable("product", this.product as Serializable)
            } else {
                throw UnsupportedOperationException(Product::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null productVariant is still stored under its key, and if its class implements
            // neither interface the key is left out rather than throwing.
            if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                result.putParcelable("productVariant", this.productVariant as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                result.putSerializable("productVariant", this.productVariant as Serializable?)
            }
            result.putBoolean("showSizeChooser", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToAvailabilityNotify) return false
        if (product != other.product) return false
        if (productVariant != other.productVariant) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from hashCombine over the product hash, then adds the variant hash, 0 for null,
        // before multiplying by 31.
        var hashCode = hashCombine(product.hashCode() * 31, 31, true)
        val nextHashCode: Int = productVariant?.hashCode() ?: 0
        hashCode = (hashCode + nextHashCode) * 31
        // The constant false flag contributes Boolean false's hash, 1237.
        return false.hashCode() + hashCode
    }

    override fun toString(): String {
        return "ActionToAvailabilityNotify(product=" + product +
                ", elevatedShadowToolbar=" + true + ", productVariant=" +
                productVariant + ", showSizeChooser=" + false + ")"
    }
}
