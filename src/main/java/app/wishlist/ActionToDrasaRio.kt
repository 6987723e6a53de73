/*
 * Navigation directions to the product size chooser, carrying the product, an optional variant and
 * cart product, and flags. The arguments Bundle is rebuilt on each read, and for each model class
 * it picks Parcelable or Serializable storage by checking the class at runtime.
 */
package app.wishlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import pl.com.renneno.ecommerce.R
import java.io.Serializable

/**
 * With defaults, a caller passing only product and selectedVariant gets isDialog true, requestCode
 * 123, showWardrobeInfo false and no cart product or request key.
 */
internal data class ActionToDrasaRio(
    val product: Product,
    val selectedVariant: ProductVariant?,
    val isDialog: Boolean = true,
    val cartProduct: CartProduct? = null,
    val requestCode: Int = 123,
    val showWardrobeInfo: Boolean = false,
    val requestKey: String? = null,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_product_size_chooser

    @Suppress("CyclomaticComplexMethod")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isDialog", this.isDialog)
            // Parcelable is checked first, so a class implementing both interfaces is stored as
            // Parcelable; a Product class implementing neither makes every read of arguments
            // throw.
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                result.putParcelable("product", this.product as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                result.putSerializable("product", this.product as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // Unlike product and selectedVariant, CartProduct has no throwing fallback: if its
            // class is neither kind, the cartProduct key is simply absent from the Bundle.
            if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
                // A null cartProduct is still put, leaving the key present with a null value.
                result.putParcelable("cartProduct", this.cartProduct as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
                result.putSerializable("cartProduct", this.cartProduct as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                result.putParcelable("selectedVariant", this.selectedVariant as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                result.putSerializable("selectedVariant", this.selectedVariant as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    ProductVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            result.putInt("requestCode", this.requestCode)
            result.putBoolean("showWardrobeInfo", this.showWardrobeInfo)
            // requestKey defaults to null, so the key is present with a null value unless the
            // caller sets it.
            result.putString("requestKey", this.requestKey)
            return result
        }
}
