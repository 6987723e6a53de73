/*
 * Describes one navigation step for the Navigation library: the action id to follow and a Bundle
 * holding a product, an optional variant and two flags. The Bundle is rebuilt on every read of
 * arguments, starting from a bundle that ContainerUtils builds with elevatedShadowToolbar, then
 * adding the other values under fixed keys.
 */
package drasario

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import pl.com.renneno.ecommerce.R
import java.io.Serializable

data class ActionToAvailabilityNotify(
	val product: Product,
	val elevatedShadowToolbar: Boolean = true,
	val productVariant: ProductVariant?,
	val showSizeChooser: Boolean = false
) : NavDirections {
	override val actionId: Int
		get() = R.id.action_to_availability_notify

	override val arguments: Bundle
		get() = ContainerUtils.buildFlagBundle("elevatedShadowToolbar", elevatedShadowToolbar).apply {
		// The product is stored as Parcelable if its class implements it, else as Serializable;
		// any other class throws when arguments is read.
		when {
			Parcelable::class.java.isAssignableFrom(Product::class.java) -> putParcelable("product", product as Parcelable)
			Serializable::class.java.isAssignableFrom(Product::class.java) -> putSerializable("product", product as Serializable)
			else -> throw UnsupportedOperationException(
				Product::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
		   }
		when {
			// The variant may be null, and there is no fallback branch, so if ProductVariant
			// implements neither interface the key is not written at all.
			Parcelable::class.java.isAssignableFrom(ProductVariant::class.java) -> putParcelable("productVariant", productVariant as Parcelable?)
			Serializable::class.java.isAssignableFrom(ProductVariant::class.java) -> putSerializable("productVariant", productVariant as Serializable?)
		   }
		putBoolean("showSizeChooser", showSizeChooser)
	}
}
