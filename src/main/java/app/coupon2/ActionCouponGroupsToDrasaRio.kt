/*
 * Navigation direction to the product size chooser. It carries a product and fills the remaining
 * arguments with fixed values: no cart product or selected variant, dialog mode on, a constant
 * request code, wardrobe info off and no request key.
 */
package app.coupon2

import android.os.Bundle
import android.os.Parcelable
import app.ui.avatar.hashCombine
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionCouponGroupsToDrasaRio(
    val product: Product
) : NavDirections {

    override val actionId: Int get() = R.id.action_coupon_groups_to_product_size_chooser

    override val arguments: Bundle get() {
        val bundle = ContainerUtils.buildFlagBundle("isDialog", true)
        // Product must be Parcelable or Serializable; if neither applies, reading arguments
        // throws.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            bundle.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            bundle.putSerializable("product", this.product as Serializable)
        } else {
            throw UnsupportedOperationException(Product::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the other two checks, this one has no else. If CartProduct is neither type, the
        // cartProduct key is simply left out instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
            bundle.putParcelable("cartProduct", null as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
            bundle.putSerializable("cartProduct", null as Serializable?)
        }
        // selectedVariant is always written as null, but the type check can still throw when
        // ProductVariant fits neither interface.
        if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
            bundle.putParcelable("selectedVariant", null as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
            bundle.putSerializable("selectedVariant", null as Serializable?)
        } else {
            throw UnsupportedOperationException(ProductVariant::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The request code is the same constant that hashCode and toString use, so all three must
        // change together.
        bundle.putInt("requestCode", 7002)
        bundle.putBoolean("showWardrobeInfo", false)
        bundle.putString("requestKey", null as String?)
        return bundle
    }

    /**
     * Equality uses only product, since every other argument is a constant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionCouponGroupsToDrasaRio) return false
        return product == other.product
    }

    /**
     * hashCombine mixes in only the fixed values 961, true, 7002, 31 and false. The result
     * therefore varies only with product, consistent with equals.
     */
    override fun hashCode(): Int {
        var hash = this.product.hashCode() * 961
        hash = hashCombine(hash, 961, true)
        hash = hashCombine(7002, hash, 31)
        return hashCombine(hash, 31, false)
    }

    /**
     * The printed defaults repeat the constants written in arguments.
     */
    override fun toString(): String {
        return (
            "ActionCouponGroupsToDrasaRio(product=" +
            this.product +
            ", selectedVariant=null, isDialog=true, cartProduct=null, requestCode=7002, showWardrobeInfo=false, requestKey=null)"
        )
    }
}
