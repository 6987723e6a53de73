/*
 * Carries the navigation action to availability search, packing the product variant and the
 * product id into a Bundle.
 */
package availability2

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionToAvailabilitySearch(
  @JvmField val productVariant: ProductVariant,
  @JvmField val productId: Int,
) : NavDirections {
  override val actionId: Int get() = R.id.action_to_availability_search

  /**
   * The suppression covers the casts below, which the class checks at run time make safe to
   * attempt instead of the compiler.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried before Serializable; if ProductVariant implements neither, every read
      // of arguments throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
        result.putParcelable("productVariant", this.productVariant as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
        result.putSerializable("productVariant", this.productVariant as Serializable)
      } else {
        throw UnsupportedOperationException(ProductVariant::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("productId", this.productId)
      return result
    }
}
