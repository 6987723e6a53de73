package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * Holds the navigation action to a dialog about an unavailable size of a product. It passes the
 * product and an optional variant. The dialog flag is not a constructor field but is fixed to true
 * in the Bundle, the hash and the text form.
 */
data class ActionToProductUnavailableSize(
    val product: Product,
    val productVariant: ProductVariant?,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_product_unavailable_size

    override val arguments: Bundle get() = Bundle().apply {
        putBoolean("isDialog", true)
        // The product is required: if its class can be stored neither way, reading arguments
        // throws. For the nullable variant below, the key is simply left out.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            putParcelable("product", product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            putSerializable("product", product as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${Product::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
            putParcelable("productVariant", productVariant as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
            putSerializable("productVariant", productVariant as Serializable?)
        }
    }

    // The fixed dialog flag takes part in the hash and the text form as well
    override fun hashCode(): Int {
        // The order follows the keys in arguments: the product, then the fixed true flag, then the
        // variant. A null variant adds 0 after the multiply by 31.
        var result = product.hashCode()
        result = result * 31 + true.hashCode()
        result = result * 31 + (productVariant?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionToProductUnavailableSize(product=$product, isDialog=true, productVariant=$productVariant)"
}
