/*
 * Describes the navigation action that opens the product size chooser as a dialog for one product.
 * Only the product varies. The arguments getter adds it to a bundle started with an isDialog flag.
 * It also adds explicit nulls for the cart product and selected variant, plus fixed request and
 * display values. toString and hashCode fold in the same fixed values, so instances differ in them
 * only through the product.
 */
package app.events

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public data class ActionToDrasaRio(
  public val product: Product,
) : NavDirections {
  public override val actionId: Int get() = R.id.action_to_product_size_chooser

  public override val arguments: Bundle get() {
    val result = ContainerUtils.buildFlagBundle("isDialog", true)
    // The check is on the declared class, not the instance, so the cast below cannot fail. A
    // Product that is neither Parcelable nor Serializable makes every read of arguments throw.
    if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
      result.putParcelable("product", this.product as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
      result.putSerializable("product", this.product as Serializable)
    } else {
      throw UnsupportedOperationException(Product::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Null is stored under an explicit key, so the receiver finds the key present. If CartProduct
    // fits neither branch, nothing is added and nothing is thrown.
    if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
      result.putParcelable("cartProduct", null as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
      result.putSerializable("cartProduct", null as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
      result.putParcelable("selectedVariant", null as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
      result.putSerializable("selectedVariant", null as Serializable?)
    } else {
      throw UnsupportedOperationException(ProductVariant::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("requestCode", 678)
    result.putBoolean("showWardrobeInfo", false)
    result.putString("requestKey", "size_chooser_selected")
    return result
  }

  // The fixed arguments take part in printing and hashing.
  public override fun toString(): String =
      "ActionToDrasaRio(product=$product, selectedVariant=null, isDialog=true, cartProduct=null, requestCode=678, showWardrobeInfo=false, requestKey=size_chooser_selected)"

  public override fun hashCode(): Int {
    var result = product.hashCode()
    // Null fields add zero, so here and at cartProduct the hash is only multiplied by 31.
    result = result * 31 // selectedVariant
    result = result * 31 + true.hashCode() // isDialog
    result = result * 31 // cartProduct
    result = result * 31 + 678.hashCode() // requestCode
    result = result * 31 + false.hashCode() // showWardrobeInfo
    return result * 31 - 2003898979 // requestKey
  }
}
