/*
 * Navigation directions to the size-chooser destination. They pack a product, an optional variant
 * and cart line, display flags, a request code and a request key into a Bundle keyed by argument
 * name. Each model type is stored as Parcelable if its class implements it, otherwise as
 * Serializable. For product and variant, a type that is neither throws when the Bundle is built.
 * For the cart line, the key is left out instead. equals, hashCode and toString cover all seven
 * properties, so two instances built from equal values compare equal.
 */
package app.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import pl.com.renneno.ecommerce.R

class ActionToDrasaRio(val product: Product, val selectedVariant: ProductVariant? = null, val isDialog: Boolean = true, val cartProduct: CartProduct? = null, val requestCode: Int = 1, val showWardrobeInfo: Boolean = false, val requestKey: String = "size_chooser_request_key") : NavDirections {
  override val actionId: Int
      get() = R.id.action_to_product_size_chooser
  /**
   * A new Bundle is built on every read of arguments, so changes made to one returned Bundle do
   * not carry into later reads.
   */
  override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putBoolean("isDialog", this.isDialog)
          // The check is on the declared class, not the runtime value, so the branch taken is the
          // same for every instance.
          if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
              result.putParcelable("product", this.product as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
              result.putSerializable("product", this.product as Serializable)
          } else {
              throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          }
          // There is no else here. If CartProduct were neither Parcelable nor Serializable,
          // "cartProduct" would be left out of the Bundle without an error, unlike product and
          // selectedVariant.
          if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
              // The nullable cast lets a null cartProduct be stored as a null value under its key.
              result.putParcelable("cartProduct", this.cartProduct as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
              result.putSerializable("cartProduct", this.cartProduct as Serializable?)
          }
          if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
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

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing javaClass makes an instance of a subclass never equal to this class.
      if (other?.javaClass != javaClass) return false

      if (product != (other as ActionToDrasaRio).product) return false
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
      // Null optional values count as 0, so with a null variant the result so far is 31 times the
      // product's hash.
      result = 31 * result + (selectedVariant?.hashCode() ?: 0)
      result = 31 * result + isDialog.hashCode()
      result = 31 * result + (cartProduct?.hashCode() ?: 0)
      // Int arithmetic wraps on overflow, which hashCode allows.
      result = 31 * result + requestCode
      result = 31 * result + showWardrobeInfo.hashCode()
      result = 31 * result + requestKey.hashCode()
      return result
  }

  override fun toString(): String {
      return "ActionToDrasaRio(product=" + product + ", selectedVariant=" + selectedVariant + ", isDialog=" + isDialog + ", cartProduct=" + cartProduct + ", requestCode=" + requestCode + ", showWardrobeInfo=" + showWardrobeInfo + ", requestKey=" + requestKey + ")"
  }
}
