/*
 * Describes one navigation action to the product size chooser, carrying a product and a request
 * code and marked as a dialog. Each read of arguments builds a fresh Bundle in which every other
 * key gets a fixed value. hashCode and toString are written out by hand to include those fixed
 * values.
 */
package app.product.carousel

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R
import java.io.Serializable

data class ActionToDrasaRio(
    val product: Product,
    val requestCode: Int
) : NavDirections {

    override val actionId get() = R.id.action_to_product_size_chooser

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("isDialog", true)
        // These checks look at fixed classes, so every call takes the same branch; if Product is
        // neither Parcelable nor Serializable, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            result.putParcelable("product", product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            result.putSerializable("product", product as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${Product::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A typed null is stored, so the key is present with no value. If CartProduct is neither
        // Parcelable nor Serializable, the key is left out, whereas selectedVariant throws in that
        // case.
        if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
            val value: Parcelable? = null
            result.putParcelable("cartProduct", value)
        } else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
            val value = null as Serializable?
            result.putSerializable("cartProduct", value)
        }
        if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
            val value: Parcelable? = null
            result.putParcelable("selectedVariant", value)
        } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
            val value = null as Serializable?
            result.putSerializable("selectedVariant", value)
        } else {
            throw UnsupportedOperationException(
                "${ProductVariant::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putInt("requestCode", requestCode)
        result.putBoolean("showWardrobeInfo", false)
        result.putString("requestKey", "product_carousel_size_chooser_request_key")
        return result
    }

    // Also covers the fixed arguments: no variant, dialog, no cart product, no wardrobe info and the request key
    override fun hashCode(): Int {
        // With product hash 0 and requestCode 0 this traces to 1231*961 = 1182991, then 36672721,
        // then (1237 + 36672721)*31 = 1136892698, and subtracting the constant gives 56991798; Int
        // arithmetic wraps on overflow.
        var result = product.hashCode() * 961
        result = (result + true.hashCode()) * 961
        result = (result + requestCode.hashCode()) * 31
        return (false.hashCode() + result) * 31 - 1079900900
    }

    override fun toString(): String =
        "ActionToDrasaRio(product=$product, selectedVariant=null, isDialog=true, cartProduct=null, requestCode=$requestCode, showWardrobeInfo=false, requestKey=product_carousel_size_chooser_request_key)"
}
