/*
 * Describes one navigation step to the PDF destination, carrying a title and a url. On every read
 * the arguments getter builds a bundle with both flags false and adds the title and url under keys
 * of the same names. Equality and hashing use only the two strings.
 */
package app.account.regulations

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

class ActionToPdf(
    val title: String,
  public val url: String,
) : NavDirections {
    override val actionId: Int = R.id.action_to_pdf
    override val arguments: Bundle
        get() {
            val result = ContainerUtils.buildBooleanBundle(
                "showNavBar",
                "showToolbar",
                false,
                false
            )
            result.putString("title", this.title)
            result.putString("url", this.url)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionToPdf) return false
        if (title != other.title) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // With title hash t and url hash u, the final value is 29791t + 961u + 39584, wrapping on
        // Int overflow.
        result = 31 * result + (url.hashCode())
        result = 31 * result + (false.hashCode())
        result = 31 * result + (false.hashCode())
        return result
    }

    override fun toString(): String {
        var returnString = "ActionToPdf("
        returnString += "title=" + title
        returnString += ", url=" + url
        returnString += ", showNavBar=" + false
        returnString += ", showToolbar=" + false
        returnString += ")"
        return returnString
    }
}
