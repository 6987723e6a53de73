/*
 * Holds the navigation action to a single regulation element, given by its id and kind. Its Bundle
 * uses snake_case keys for these two values. It adds three fixed false flags that hide the nav bar
 * and toolbar and turn off toolbar elevation.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.enums.RegulationKind
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionToRegulationElement(
    val regulationElementId: Int,
    val regulationKind: RegulationKind,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_regulation_element

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("regulation_element_id", regulationElementId)
        // No exception follows when RegulationKind is neither Parcelable nor Serializable. In that
        // case the regulation_kind key is simply absent from the Bundle.
        if (Parcelable::class.java.isAssignableFrom(RegulationKind::class.java)) {
            result.putParcelable("regulation_kind", regulationKind as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegulationKind::class.java)) {
            result.putSerializable("regulation_kind", regulationKind as Serializable)
        }
        result.putBoolean("showNavBar", false)
        result.putBoolean("showToolbar", false)
        result.putBoolean("elevatedToolbar", false)
        return result
    }

    // The fixed toolbar flags take part in the hash and the text form as well
    override fun hashCode(): Int {
        // The fields are combined in the order of arguments, with a multiplier of 31. Each of the
        // three fixed flags adds the hash of false.
        var result = regulationElementId.hashCode()
        result = result * 31 + regulationKind.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionToRegulationElement(regulationElementId=$regulationElementId, regulationKind=$regulationKind" +
            ", showNavBar=false, showToolbar=false, elevatedToolbar=false)"
}
