/*
 * Packs a product and fixed chooser settings into a navigation Bundle for the action given by
 * actionId. Only the public constructor is open to callers and it takes just a product, so the
 * other six values always come from there. Each read of arguments builds a new Bundle, and each
 * object argument is stored as Parcelable or Serializable depending on its class.
 */
package app.influencer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public data class ActionProductInfluencerToDrasaRio private constructor(
  public val product: Product,
  public val selectedVariant: ProductVariant?,
  public val isDialog: Boolean,
  public val cartProduct: CartProduct?,
  public val requestCode: Int,
  public val showWardrobeInfo: Boolean,
  public val requestKey: String?,
) : NavDirections {
  // Only the product varies; the other arguments keep their fixed values.
  public constructor(product: Product) : this(product, null, true, null, 201, false, null)

  public override val actionId: Int = R.id.action_product_influencer_to_product_size_chooser

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isDialog", this.isDialog)
      // The check is on the declared class, not the instance, so every read takes the same branch;
      // the nullable cast lets null values through.
      if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
        result.putParcelable("product", this.product as Parcelable?)
      }
      else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
        result.putSerializable("product", this.product as Serializable?)
      }
      else {
        // Reached only if Product is neither Parcelable nor Serializable, so the failure appears
        // on the first read of arguments, not at construction.
        throw UnsupportedOperationException(Product::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike product and selectedVariant, cartProduct has no failing branch: if CartProduct is
      // neither type, its key is left out.
      if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
        result.putParcelable("cartProduct", this.cartProduct as Parcelable?)
      }
      else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
        result.putSerializable("cartProduct", this.cartProduct as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
        // A null variant, as the public constructor sets, is still stored under its key with a
        // null value.
        result.putParcelable("selectedVariant", this.selectedVariant as Parcelable?)
      }
      else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
        result.putSerializable("selectedVariant", this.selectedVariant as Serializable?)
      }
      else {
        throw UnsupportedOperationException(ProductVariant::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("requestCode", this.requestCode)
      result.putBoolean("showWardrobeInfo", this.showWardrobeInfo)
      // Null through the public constructor, so the key is present with a null value.
      result.putString("requestKey", this.requestKey)
      return result
    }
}
