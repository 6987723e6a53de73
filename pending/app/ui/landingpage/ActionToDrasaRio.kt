/*
 * Carries a product, its optional variant, an optional cart entry and several flags to the product
 * size chooser action. arguments builds a new Bundle on each read and writes every constructor
 * value under a key with the property's name.
 */
package app.ui.landingpage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionToDrasaRio(
  val product: Product,
  val selectedVariant: ProductVariant? = null,
  val isDialog: Boolean = true,
  val cartProduct: CartProduct? = null,
  val requestCode: Int = 678,
  val showWardrobeInfo: Boolean = false,
  val requestKey: String? = null
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_to_product_size_chooser

  override val arguments: Bundle
    get() {
      val result = Bundle()

      result.putBoolean("isDialog", this.isDialog)
      // product is required, so a Product that is neither Parcelable nor Serializable makes
      // arguments throw UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
        result.putParcelable("product", this.product as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
        result.putSerializable("product", this.product as Serializable)
      } else {
        throw UnsupportedOperationException(Product::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      // Unlike product and selectedVariant, this check has no else branch, so if CartProduct is
      // neither Parcelable nor Serializable the cartProduct key is not written. A null cartProduct
      // is still written, as a null value under the key.
      if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
        result.putParcelable("cartProduct", this.cartProduct as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
        result.putSerializable("cartProduct", this.cartProduct as Serializable?)
      }

      if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
        // The nullable cast lets the default null variant through, so the key is present with a
        // null value.
        result.putParcelable("selectedVariant", this.selectedVariant as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
        result.putSerializable("selectedVariant", this.selectedVariant as Serializable?)
      } else {
        throw UnsupportedOperationException(ProductVariant::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      result.putInt("requestCode", this.requestCode)
      result.putBoolean("showWardrobeInfo", this.showWardrobeInfo)
      // requestKey may be null, and putString then stores the key with a null value rather than
      // leaving it out.
      result.putString("requestKey", this.requestKey)

      return result
    }
}
