/*
 * Navigation directions for action_rma_history_to_product_size_chooser that pack a product, an
 * optional selected variant, a request code and an optional request key into arguments. Every read
 * of arguments builds a new Bundle whose keys match the property names.
 */
package app.ui.compose2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import pl.com.renneno.ecommerce.R
import java.io.Serializable

public data class ActionRmaHistoryToDrasaRio(
     val product: Product,
     val selectedVariant: ProductVariant? = null,
     val requestCode: Int = 7_000,
     val requestKey: String? = null
):NavDirections{
    override val actionId: Int
        get() = R.id.action_rma_history_to_product_size_chooser
    override val arguments: Bundle
        get() = Bundle().apply {
          // The branch is chosen by checking Product's class at runtime: Parcelable is tried
          // before Serializable, and a type that is neither makes reading arguments throw.
          if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
              putParcelable("product", this@ActionRmaHistoryToDrasaRio.product as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
              putSerializable("product", this@ActionRmaHistoryToDrasaRio.product as Serializable)
          } else {
              throw UnsupportedOperationException(Product::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
              // A null selectedVariant casts to a null Parcelable, so the key is still written,
              // holding null.
              putParcelable("selectedVariant", this@ActionRmaHistoryToDrasaRio.selectedVariant as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
              putSerializable("selectedVariant", this@ActionRmaHistoryToDrasaRio.selectedVariant as Serializable?)
          } else {
              throw UnsupportedOperationException(ProductVariant::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
                  // requestCode is 7_000 unless the caller passes another value.
                  putInt("requestCode", this@ActionRmaHistoryToDrasaRio.requestCode)
              putString("requestKey", this@ActionRmaHistoryToDrasaRio.requestKey)
      }
}
