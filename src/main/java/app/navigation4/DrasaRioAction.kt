/*
 * Describes a navigation step to the product size chooser for one Product, opened with isDialog
 * true. Reading arguments starts from the Bundle that ContainerUtils builds for isDialog true. It
 * then adds the product, null entries for cartProduct and selectedVariant, request code 890,
 * showWardrobeInfo false and the caller's requestKey. hashCode and toString include these fixed
 * values, so equal products and keys give equal results.
 */
package app.navigation4

import android.os.Parcelable
import androidx.navigation.NavDirections as NavigationDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class DrasaRioAction(
    val product: Product,
    val requestKey: String?
) : NavigationDirections {
    override val actionId: Int = R.id.action_to_product_size_chooser

    override val arguments: android.os.Bundle
        get() {
            var result = ContainerUtils.buildFlagBundle("isDialog", true)
            when {
                Parcelable::class.java.isAssignableFrom(Product::class.java) ->
                    result.putParcelable("product", this.product as Parcelable)

                Serializable::class.java.isAssignableFrom(Product::class.java) ->
                    result.putSerializable("product", this.product as Serializable)

                else ->
                    throw UnsupportedOperationException(
                        "${Product::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
            }
            when {
                // The cartProduct key is written with a null value, so the key is present in the
                // Bundle. This when has no else branch, so a type that is neither Parcelable nor
                // Serializable simply omits the key, while the selectedVariant check below throws
                // instead.
                Parcelable::class.java.isAssignableFrom(CartProduct::class.java) ->
                    result.putParcelable("cartProduct", null as Parcelable?)

                Serializable::class.java.isAssignableFrom(CartProduct::class.java) ->
                    result.putSerializable("cartProduct", null as Serializable?)
            }
            when {
                Parcelable::class.java.isAssignableFrom(ProductVariant::class.java) ->
                    result.putParcelable("selectedVariant", null as Parcelable?)

                Serializable::class.java.isAssignableFrom(ProductVariant::class.java) ->
                    result.putSerializable("selectedVariant", null as Serializable?)

                else ->
                    throw UnsupportedOperationException(
                        "${ProductVariant::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
            }
            // The request code is 890 for every instance; it is not a constructor parameter.
            result.putInt("requestCode", 890)
            result.putBoolean("showWardrobeInfo", false)
            // A null requestKey is stored as a null string under the key.
            result.putString("requestKey", this.requestKey)
            return result
        }

    // Hashes in the order product, selectedVariant (null), isDialog, cartProduct (null),
    // requestCode, showWardrobeInfo, requestKey.
    override fun hashCode(): Int {
        // Null fields hash as 0, so their steps only multiply by 31. For example, product becomes
        // product*31 for selectedVariant, then *31 again before adding true's hash (1231). The
        // same happens around cartProduct before 890 is added.
        var result = product.hashCode() * 31 * 31
        result = (result + true.hashCode()) * 31 * 31
        result = (result + 890) * 31
        result = (result + false.hashCode()) * 31
        return result + (requestKey?.hashCode() ?: 0)
    }

    /**
     * The label names the action rather than this class.
     */
    override fun toString(): String =
        "ActionToDrasaRio(product=$product" +
            ", selectedVariant=null, isDialog=true, cartProduct=null, requestCode=890, showWardrobeInfo=false, requestKey=" +
            requestKey + ")"
}
