/*
 * Describes the navigation action to the PDF destination, carrying only a URL, while the title is
 * a fixed value and both bar flags are false. The arguments getter starts from
 * ContainerUtils.buildBooleanBundle with the two flag keys and their false values, then adds title
 * and URL; equality and hash compare all four fields.
 */
package app.generated

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

public class ActionToPdfFragment(
    private val url: String,
) : NavDirections {
    private val showNavBar: Boolean = false

    private val showToolbar: Boolean = false

    private val title: String = ""

    override val arguments: Bundle
        get() {
            // The flag values passed here are literals, so changing the showNavBar or showToolbar
            // fields alone would not change the bundle.
            val `result` = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false)
            result.putString("title", this.title)
            result.putString("url", this.url)
            return result
        }

    override val actionId: Int
        get() = R.id.action_to_pdf_fragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionToPdfFragment

        if (title != other.title) return false
        if (url != other.url) return false
        if (showNavBar != other.showNavBar) return false
        if (showToolbar != other.showToolbar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + showNavBar.hashCode()
        result = 31 * result + showToolbar.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToPdfFragment(title=$title, url=$url, showNavBar=$showNavBar, showToolbar=$showToolbar)"
    }
}
