/*
 * Describes the navigation action that opens the regulation web view with a title and a regulation
 * element. The navigation component reads actionId for the destination and arguments for the
 * bundle. The bundle also sets fixed flags that hide the bottom navigation bar and show the
 * toolbar. Because of that, two instances differ only by title and regulation, and these are the
 * values that equals, hashCode and toString compare and print.
 */
package app.account.regulations

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.RegulationElement
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToRegulationWebview(
    val title: String,
    val regulation: RegulationElement
) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_to_regulation_webview
    }

    override val arguments: Bundle get() {
        return Bundle().apply {
            putBoolean("showNavBar", false)
            putBoolean("showToolbar", true)
            putString("title", title)
            // The storage method is chosen by checking the element's class at run time, trying
            // Parcelable first and then Serializable. If neither applies, reading arguments
            // throws, so the error surfaces when the action is used for navigation, not when it is
            // constructed.
            if (Parcelable::class.java.isAssignableFrom(RegulationElement::class.java)) {
                putParcelable("regulation", regulation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegulationElement::class.java)) {
                putSerializable("regulation", regulation as Serializable)
            } else {
                throw UnsupportedOperationException(
                    RegulationElement::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ActionToRegulationWebview -> return false
            title != other.title -> return false
            regulation != other.regulation -> return false
            else -> {
                return true
            }
        }
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + regulation.hashCode()
        // showNavBar and showToolbar are fixed for this action
        result = 31 * result + false.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToRegulationWebview(title=$title, regulation=$regulation, showNavBar=false, showToolbar=true)"
    }
}
