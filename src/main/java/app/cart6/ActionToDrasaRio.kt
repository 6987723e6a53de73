/*
 * Navigation directions to the product size chooser that carry a product, an optional selected
 * variant, an optional cart entry and a request code. Every read of arguments builds a new Bundle
 * from the current fields, so two reads never return the same Bundle.
 */
package app.cart6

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
  public val selectedVariant: ProductVariant?,
  public val cartProduct: CartProduct?,
  public val requestCode: Int,
) : NavDirections {
  public override val actionId: Int
    get() = R.id.action_to_product_size_chooser

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() = Bundle().apply {
      // Each model class is tested at run time and stored as Parcelable if it implements that,
      // otherwise as Serializable, so each cast runs only after its matching check passes.
      if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
        putParcelable("product", this@ActionToDrasaRio.product as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
        putSerializable("product", this@ActionToDrasaRio.product as Serializable)
      } else {
        throw UnsupportedOperationException(Product::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // If CartProduct implements neither interface, the cartProduct key is left out rather than
      // throwing, unlike product and selectedVariant; a null cartProduct is stored as a null
      // value.
      if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
        putParcelable("cartProduct", this@ActionToDrasaRio.cartProduct as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
        putSerializable("cartProduct", this@ActionToDrasaRio.cartProduct as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
        putParcelable("selectedVariant",
            this@ActionToDrasaRio.selectedVariant as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
        putSerializable("selectedVariant",
            this@ActionToDrasaRio.selectedVariant as Serializable?)
      } else {
        throw UnsupportedOperationException(ProductVariant::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putInt("requestCode", this@ActionToDrasaRio.requestCode)
    }
}
