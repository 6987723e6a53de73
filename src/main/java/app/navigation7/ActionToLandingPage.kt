/*
 * Builds the navigation action to the landing page from a landing page id or a blog post slug,
 * with an option to show only chosen-for-you items. Several arguments are fixed: both bars are
 * hidden, and anchor, image URL and post date are always null.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.time.ZonedDateTime
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionToLandingPage(
    val landingPageId: String?,
    val blogPostSlug: String?,
    val showOnlyChosenForYou: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_landing_page

    override val arguments: Bundle get() = Bundle().apply {
        putBoolean("showNavBar", false)
        putBoolean("showToolbar", false)
        putString("landingPageId", landingPageId)
        putString("anchor", null)
        putString("blogPostSlug", blogPostSlug)
        putString("blogPostImageUrl", null)
        // ZonedDateTime is Serializable and not Parcelable, so the second branch stores a null
        // under blogPostDate. If neither check held, the key would be left out without an error.
        if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
            putParcelable("blogPostDate", null as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
            putSerializable("blogPostDate", null as Serializable?)
        }
        putBoolean("showOnlyChosenForYou", showOnlyChosenForYou)
    }

    // The fixed arguments take part in the hash and the text form as well
    override fun hashCode(): Int {
        // The order matches toString. Each always-null argument adds only a multiply by 31, since
        // a null hash counts as 0; the same happens for a null landingPageId or blogPostSlug.
        var result = false.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + (landingPageId?.hashCode() ?: 0)
        result = result * 31
        result = result * 31 + (blogPostSlug?.hashCode() ?: 0)
        result = result * 31
        result = result * 31
        result = result * 31 + showOnlyChosenForYou.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionToLandingPage(showNavBar=false, showToolbar=false, landingPageId=$landingPageId" +
            ", anchor=null, blogPostSlug=$blogPostSlug, blogPostImageUrl=null, blogPostDate=null" +
            ", showOnlyChosenForYou=$showOnlyChosenForYou)"
}
