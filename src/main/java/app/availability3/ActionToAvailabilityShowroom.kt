/*
 * Describes the navigation action to the showroom availability screen for one product variant,
 * together with a title, a city and a product id. The arguments bundle adds a fixed
 * elevated-toolbar flag. equals, hashCode and toString cover the four constructor values, and the
 * hash also folds in the constant flag.
 */
package app.availability3

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToAvailabilityShowroom(
    val title: String,
    val city: String,
    val productVariant: ProductVariant,
    val productId: Int
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_to_availability_showroom

    override val arguments: Bundle
        get() { return Bundle().apply {
            putBoolean("elevatedToolbar", true)
            putString("title", title)
            putString("city", city)
            // ProductVariant is stored as Parcelable if its class implements it, otherwise as
            // Serializable, and a class with neither makes reading arguments throw
            // UnsupportedOperationException. The productVariant and productId keys match those
            // that AvailabilitySearchFragmentArgs reads and that AvailabilityShowroomViewModel
            // uses.
            if (Parcelable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                putParcelable("productVariant", productVariant as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariant::class.java)) {
                putSerializable("productVariant", productVariant as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ProductVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putInt("productId", productId)
        }
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ActionToAvailabilityShowroom -> return false
            title != other.title -> return false
            city != other.city -> return false
            productVariant != other.productVariant -> return false
            productId != other.productId -> return false
            else -> {
                return true
            }
        }
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + productVariant.hashCode()
        // productId is added as its own Int value. As in the other steps, multiplying by 31 can
        // overflow and wrap, which is harmless for a hash.
        result = 31 * result + productId
        // elevatedToolbar is fixed for this action
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToAvailabilityShowroom(title=$title, city=$city, productVariant=$productVariant, productId=$productId, elevatedToolbar=true)"
    }
}
