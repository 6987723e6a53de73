/*
 * Describes a navigation, shown as a dialog, to the product size chooser action for one product.
 * Each read of arguments builds a fresh bundle and picks Parcelable or Serializable storage for
 * each model class at runtime. hashCode and toString repeat the same fixed values, so two
 * instances differ only by product.
 */
package app.taxonomy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionToDrasaRio(
    val product: Product
) : NavDirections {
    override val actionId = R.id.action_to_product_size_chooser
    override val arguments: Bundle
        get() = ContainerUtils.buildFlagBundle("isDialog", true).apply {
            // Parcelable wins when a class implements both interfaces. A product class that
            // implements neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                putParcelable("product", this@ActionToDrasaRio.product as Parcelable)
            } else {
                if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    putSerializable("product", this@ActionToDrasaRio.product as Serializable)
                } else {
                    throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // cartProduct is always null. If CartProduct implements neither interface, the key is
            // simply not written, unlike product and selectedVariant, which throw.
            if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
                putParcelable("cartProduct", null)
            } else {
                if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
                    putSerializable("cartProduct", null)
                }
            }
            if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                putParcelable("selectedVariant", null)
            } else {
                if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                    putSerializable("selectedVariant", null)
                } else {
                    throw UnsupportedOperationException(ProductVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // requestCode, showWardrobeInfo and requestKey are fixed. The same literals appear in
            // hashCode and toString, so a change here must be repeated there.
            putInt("requestCode", 5324)
            putBoolean("showWardrobeInfo", false)
            putString("requestKey", null)
        }

    // Hash over all arguments, fixed ones included: product, selectedVariant, isDialog, cartProduct, requestCode, showWardrobeInfo, requestKey
    override fun hashCode(): Int {
        var result = product.hashCode()
        // The slots for the null selectedVariant, cartProduct and requestKey add 0 and only
        // multiply by 31.
        result = result * 31
        result = result * 31 + true.hashCode()
        result = result * 31
        result = result * 31 + 5324.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31
        return result
    }

    override fun toString(): String =
        "ActionToDrasaRio(product=" + product +
            ", selectedVariant=null, isDialog=true, cartProduct=null, requestCode=5324, showWardrobeInfo=false, requestKey=null)"
}
