/*
 * Describes the navigation from the order list to the product size chooser, opened as a dialog,
 * carrying one Product. Each read of arguments builds a fresh Bundle with the product and fixed
 * values for every other destination argument, and actionId reports a fixed destination. equals
 * compares only product, while hashCode also folds in the fixed values. Two instances with equal
 * products are therefore equal and hash alike.
 */
package order.navigation

import android.os.Bundle
import android.os.Parcelable
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionOrderListToDrasaRio(
    product: Product,
) : NavDirections {
    /**
     * The bundle starts with isDialog set to true. Each typed value is stored by a runtime type
     * check that tries Parcelable first and then Serializable. A Product that is neither makes
     * every read of arguments throw.
     */
    override val arguments: Bundle get() {
        val __result = ContainerUtils.buildFlagBundle("isDialog", true)
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            __result.putParcelable("product", this@ActionOrderListToDrasaRio.product)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            __result.putSerializable(
                "product",
                this@ActionOrderListToDrasaRio.product as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // cartProduct is stored as null. Unlike product, an unsupported CartProduct type does not
        // throw; the key is simply left out.
        if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
            __result.putParcelable("cartProduct", null)
        } else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
            __result.putSerializable("cartProduct", null)
        }
        // selectedVariant is also stored as null, but here an unsupported ProductVariant type
        // throws on each read of arguments.
        if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
            __result.putParcelable("selectedVariant", null)
        } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
            __result.putSerializable("selectedVariant", null)
        } else {
            throw UnsupportedOperationException(
                ProductVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        __result.putInt("requestCode", 2137)
        __result.putBoolean("showWardrobeInfo", false)
        __result.putString("requestKey", null)
        return __result
    }

    override val actionId: Int get() = R.id.action_order_list_to_product_size_chooser

    val product: Product

    init {
        this.product = product
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is ActionOrderListToDrasaRio) {
            return product == other.product
        } else {
            return false
        }
    }

    /**
     * Uses the multiply-by-31 scheme in argument order. Each constant argument adds its fixed
     * term, and null entries add 0, so the final hash varies only with product.
     */
    override fun hashCode(): Int {
        var result = product.hashCode()
        // selectedVariant is always null
        result = result * 31
        // isDialog is always true
        result = result * 31 + true.hashCode()
        // cartProduct is always null
        result = result * 31
        // requestCode is always 2137
        result = result * 31 + 2137
        // showWardrobeInfo is always false
        result = result * 31 + false.hashCode()
        // requestKey is always null
        return result * 31
    }

    override fun toString(): String {
        return "ActionOrderListToDrasaRio(product=" + product + ", selectedVariant=null, isDialog=true, cartProduct=null, requestCode=2137, showWardrobeInfo=false, requestKey=null)"
    }
}
