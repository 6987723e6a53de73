/*
 * Describes the navigation action R.id.action_add_review_to_product_size_chooser, where the caller
 * supplies only the product. The other six arguments are fixed: the dialog flag is true, the
 * request code is 7001, wardrobe info is off, and the variant, cart product and request key are
 * null. arguments writes each object value as a Parcelable or a Serializable, chosen by its
 * declared class, and equals, hashCode and toString cover all seven values.
 */
package app.nav.reviews

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import pl.com.renneno.ecommerce.R
import java.io.Serializable

class ActionAddReviewToDrasaRio(
    val product: Product
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_add_review_to_product_size_chooser

    override val arguments: Bundle
        get() {
            val result : Bundle = Bundle()
            result.putBoolean("isDialog", this.isDialog)
            // The check is on the declared class, not on the instance, so every call takes the
            // same branch. If Product is neither type, every read of arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                result.putParcelable("product", this.product as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                result.putSerializable("product", this.product as Serializable?)
            } else {
                throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // This branch has no else, unlike those for product and selectedVariant, so if
            // CartProduct were neither type the cartProduct key would be left out of the Bundle
            // rather than throwing.
            if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
                result.putParcelable("cartProduct", this.cartProduct as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
                result.putSerializable("cartProduct", this.cartProduct as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                // selectedVariant is always null, so a null value is stored under this key;
                // putParcelable accepts null.
                result.putParcelable("selectedVariant", this.selectedVariant as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                result.putSerializable("selectedVariant", this.selectedVariant as Serializable?)
            } else {
                throw UnsupportedOperationException(ProductVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("requestCode", this.requestCode)
            result.putBoolean("showWardrobeInfo", this.showWardrobeInfo)
            result.putString("requestKey", this.requestKey)
            return result
        }

    /**
     * None of these six fields is a constructor parameter, so every instance holds the same values
     * here, and equality and hash in effect depend on product alone.
     */
    val selectedVariant: ProductVariant? = null

    val isDialog: Boolean = true

    val cartProduct: CartProduct? = null

    val requestCode: Int = 7001

    val showWardrobeInfo: Boolean = false

    val requestKey: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionAddReviewToDrasaRio) return false
        if (product != other.product) return false
        if (selectedVariant != other.selectedVariant) return false
        if (isDialog != other.isDialog) return false
        if (cartProduct != other.cartProduct) return false
        if (requestCode != other.requestCode) return false
        if (showWardrobeInfo != other.showWardrobeInfo) return false
        if (requestKey != other.requestKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = product.hashCode()
        // Any?.hashCode() gives 0 for null, so the null defaults hash without throwing.
        result = 31 * result + selectedVariant.hashCode()
        result = 31 * result + isDialog.hashCode()
        result = 31 * result + cartProduct.hashCode()
        result = 31 * result + requestCode
        result = 31 * result + showWardrobeInfo.hashCode()
        result = 31 * result + (requestKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionAddReviewToDrasaRio(" +
                "product=" + product + ", " +
                "selectedVariant=" + selectedVariant + ", " +
                "isDialog=" + isDialog + ", " +
                "cartProduct=" + cartProduct + ", " +
                "requestCode=" + requestCode + ", " +
                "showWardrobeInfo=" + showWardrobeInfo + ", " +
                "requestKey=" + requestKey + ")"
    }
}
