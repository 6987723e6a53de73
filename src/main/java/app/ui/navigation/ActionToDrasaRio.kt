/*
 * Describes navigation to the product size chooser, carrying a product, an optional variant, an
 * optional cart entry and a request code that defaults to 999. A fresh Bundle is built on each
 * read of arguments. Each object argument is written as Parcelable if its class implements that
 * interface, otherwise as Serializable.
 */
package app.ui.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public data class ActionToDrasaRio(
    public val product: Product,
    public val selectedVariant: ProductVariant? = null,
    public val cartProduct: CartProduct? = null,
    public val requestCode: Int = 999,
) : NavDirections {
    override public val actionId: Int
        get() = R.id.action_to_product_size_chooser

    override public val arguments: Bundle
        @SuppressLint("RestrictedApi", "VisibleForTests")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                result.putParcelable("product", this.product as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                result.putSerializable("product", this.product as Serializable)
            } else {
                // If Product implements neither interface this throws, so no bundle is returned
                // and the later arguments are never written.
                throw UnsupportedOperationException(Product::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                // The cast is to Parcelable?, so a null selectedVariant passes it and the key is
                // still written, holding a null value.
                result.putParcelable("selectedVariant", this.selectedVariant as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                result.putSerializable("selectedVariant", this.selectedVariant as Serializable?)
            } else {
                throw UnsupportedOperationException(ProductVariant::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
                // The nullable casts let a null cartProduct through, stored under its key as a
                // null value, just as selectedVariant is.
                result.putParcelable("cartProduct", this.cartProduct as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
                result.putSerializable("cartProduct", this.cartProduct as Serializable?)
            }
            // requestCode is always written, so the receiver gets 999 when the caller passed none.
            result.putInt("requestCode", this.requestCode)
            return result
        }
}
