/*
 * Describes one navigation to the destination `R.id.action_blog_to_blog_details`, carrying a
 * landing page id, an image URL and a post date, while every other argument is fixed. `arguments`
 * builds a fresh `Bundle` on each read. `equals`, `hashCode` and `toString` cover the same data,
 * so two directions with equal fields compare and hash alike.
 */
package app.blog.ui

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.time.ZonedDateTime
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionBlogToBlogDetails(
    val landingPageId: String?,
    val blogPostImageUrl: String?,
    val blogPostDate: ZonedDateTime?
) : NavDirections {
    override val actionId: Int get() = R.id.action_blog_to_blog_details

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("showNavBar", false)
        result.putBoolean("showToolbar", false)
        result.putString("landingPageId", this.landingPageId)
        result.putString("anchor", null)
        result.putString("blogPostSlug", null)
        result.putString("blogPostImageUrl", this.blogPostImageUrl)
        // `java.time.ZonedDateTime` implements `Serializable` and not `Parcelable`, so the second
        // branch runs. A null date is stored as a null value under the same key.
        if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
            result.putParcelable("blogPostDate", this.blogPostDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
            result.putSerializable("blogPostDate", this.blogPostDate as Serializable?)
        }
        result.putBoolean("showOnlyChosenForYou", false)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check rejects every other type before the cast below, so the cast cannot fail.
        if (other == null || this::class != other::class) return false

        other as ActionBlogToBlogDetails

        if (landingPageId != other.landingPageId) return false
        if (blogPostImageUrl != other.blogPostImageUrl) return false
        if (blogPostDate != other.blogPostDate) return false

        return true
    }

    override fun hashCode(): Int {
        // The fixed booleans and the two null strings only add constants. Since false hashes to
        // 1237, the first two steps give 1237 and then 31 * 1237 + 1237 = 39584. Only the three
        // fields vary the result, in line with `equals`.
        var result = false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + (landingPageId?.hashCode() ?: 0)
        // anchor and blogPostSlug are always null
        result = 31 * result
        result = 31 * result
        result = 31 * result + (blogPostImageUrl?.hashCode() ?: 0)
        result = 31 * result + (blogPostDate?.hashCode() ?: 0)
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        // The fixed arguments are printed with their constant values, so the output lists all
        // eight arguments in `Bundle` order.
        return "ActionBlogToBlogDetails(showNavBar=false, showToolbar=false, landingPageId=$landingPageId, anchor=null, blogPostSlug=null, blogPostImageUrl=$blogPostImageUrl, blogPostDate=$blogPostDate, showOnlyChosenForYou=false)"
    }
}
