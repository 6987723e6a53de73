/*
 * Describes navigation to the product size chooser shown as a dialog. It packs the product and a
 * caller-chosen request code into a fresh arguments bundle. Fixed values are added too: a null
 * cart product and selected variant, wardrobe info shown, and a fixed request key. Equality,
 * hashing and text form depend only on product and requestCode, since every other argument is
 * constant.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import pl.com.renneno.ecommerce.R

class ActionToDrasaRio(
    val product: Product,
    val requestCode: Int,
) : NavDirections {

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle
        get() = Bundle().also {
            it.putBoolean("isDialog", true)
            // The storage method is picked by checking at runtime whether Product implements
            // Parcelable or Serializable. If it implements neither, every arguments access throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                it.putParcelable("product", product as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                it.putSerializable("product", product as Serializable)
            } else {
                throw UnsupportedOperationException("${Product::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val cartProduct: CartProduct? = null
            // Unlike product and selectedVariant, a CartProduct that is neither Parcelable nor
            // Serializable leaves the key out instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
                it.putParcelable("cartProduct", cartProduct as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
                it.putSerializable("cartProduct", cartProduct as Serializable?)
            }
            val selectedVariant: ProductVariant? = null
            if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                it.putParcelable("selectedVariant", selectedVariant as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                it.putSerializable("selectedVariant", selectedVariant as Serializable?)
            } else {
                throw UnsupportedOperationException("${ProductVariant::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            it.putInt("requestCode", requestCode)
            it.putBoolean("showWardrobeInfo", true)
            it.putString("requestKey", "product_size_chooser_request_key")
        }

    override val actionId: Int
        get() = R.id.action_to_product_size_chooser

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToDrasaRio) return false
        return product == other.product && requestCode == other.requestCode
    }

    override fun hashCode(): Int {
        // selectedVariant and cartProduct are always null, isDialog and showWardrobeInfo always true
        var result = (product.hashCode() * 961 + true.hashCode()) * 961
        result = (result + requestCode) * 31
        return (result + true.hashCode()) * 31 + 423940029
    }

    override fun toString(): String =
        "ActionToDrasaRio(product=$product, selectedVariant=null, isDialog=true, cartProduct=null, " +
            "requestCode=$requestCode, showWardrobeInfo=true, requestKey=product_size_chooser_request_key)"
}
