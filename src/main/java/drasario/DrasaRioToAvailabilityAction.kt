/*
 * Navigation direction whose Bundle starts from ContainerUtils.buildBooleanBundle with showToolbar
 * and showNavBar, both false by default, and then adds navArgs.
 */
package drasario

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityNavArgs
import java.io.Serializable
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

data class DrasaRioToAvailabilityAction(
	val navArgs: ProductAvailabilityNavArgs,
	val showToolbar: Boolean = false,
	val showNavBar: Boolean = false
) : NavDirections {
	override val actionId: Int
		get() = R.id.action_product_size_chooser_to_product_availability

	override val arguments: Bundle
		get() = ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", showToolbar, showNavBar).apply {
		// navArgs is written as Parcelable when its class implements it, otherwise as
		// Serializable; a class with neither throws when arguments is read.
		when {
			Parcelable::class.java.isAssignableFrom(ProductAvailabilityNavArgs::class.java) -> putParcelable("navArgs", navArgs as Parcelable)
			Serializable::class.java.isAssignableFrom(ProductAvailabilityNavArgs::class.java) -> putSerializable("navArgs", navArgs as Serializable)
			else -> throw UnsupportedOperationException(
				ProductAvailabilityNavArgs::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
		   }
	}

	/**
	 * Overriding toString makes logs show the name ActionDrasaRioToProductAvailability instead of
	 * the class name.
	 */
	override fun toString(): String =
		"ActionDrasaRioToProductAvailability(navArgs=$navArgs, showToolbar=$showToolbar, showNavBar=$showNavBar)"
}
