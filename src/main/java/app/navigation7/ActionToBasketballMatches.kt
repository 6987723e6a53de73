/*
 * Carries a basketball matches request and a screen title into navigation arguments, with
 * elevatedShadowToolbar passed as true to ContainerUtils.buildFlagBundle. The request is stored as
 * Parcelable or Serializable depending on its declared class, chosen inside the apply block on the
 * Bundle that ContainerUtils returns.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.basketball.matches.BasketballMatchesRequest
import java.io.Serializable
import pl.com.renneno.ecommerce.R

class ActionToBasketballMatches(val request: BasketballMatchesRequest, val title: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_basketball_matches

    override val arguments: Bundle
        get() = ContainerUtils.buildFlagBundle("elevatedShadowToolbar", true).apply {
            if (Parcelable::class.java.isAssignableFrom(BasketballMatchesRequest::class.java)) {
                // The qualifier this@ActionToBasketballMatches is needed because the receiver
                // inside apply is the Bundle, so a bare this would point at the Bundle rather than
                // the action.
                putParcelable("request", this@ActionToBasketballMatches.request as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BasketballMatchesRequest::class.java)) {
                putSerializable("request", this@ActionToBasketballMatches.request as Serializable)
            } else {
                // If the class implements neither interface, reading arguments throws before title
                // is added, so no partial Bundle is returned.
                throw UnsupportedOperationException(
                        BasketballMatchesRequest::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("title", title)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionToBasketballMatches

        if (request != other.request) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = request.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToBasketballMatches(request=$request, title=$title, elevatedShadowToolbar=true)"
    }
}
