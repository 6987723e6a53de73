/*
 * Describes navigation to the PDF screen with a title and a URL. It passes false for showNavBar
 * and showToolbar to ContainerUtils.buildBooleanBundle, then adds title and url to the Bundle it
 * returns.
 */
package app.navigation7

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

class ActionGlobalToPdfFragment(val title: String, val url: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_to_pdf_fragment

    override val arguments: Bundle
        get() = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false).apply {
            putString("title", title)
            putString("url", url)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionGlobalToPdfFragment

        if (title != other.title) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + url.hashCode()
        // false.hashCode() is 1237. Both constant flags are mixed in, so any two instances that
        // equals accepts still hash alike.
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalToPdfFragment(title=$title, url=$url, showNavBar=false, showToolbar=false)"
    }
}
