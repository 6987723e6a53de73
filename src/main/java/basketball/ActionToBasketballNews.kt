/*
 * Navigation directions that hand a news item, a title and a toolbar-shadow flag (true by default)
 * to the news destination, packed into a new Bundle on every read of arguments under the keys
 * "news", "title" and "elevatedShadowToolbar".
 */
package basketball

import android.os.Bundle
import android.os.Parcelable

import com.renneno.ecommerce.data.api.models.BasketballNews

import java.io.Serializable

import androidx.navigation.NavDirections

import pl.com.renneno.ecommerce.R

data class ActionToBasketballNews(
    val news: BasketballNews,
    val title: String,
    val elevatedShadowToolbar: Boolean = true,
) : NavDirections {
    override val actionId: Int = R.id.action_to_basketballNews
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("elevatedShadowToolbar", elevatedShadowToolbar)
            // The put used depends on the news model class, so it is the same for every instance;
            // a class that is neither Parcelable nor Serializable makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(BasketballNews::class.java)) {
                putParcelable("news", this@ActionToBasketballNews.news as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BasketballNews::class.java)) {
                putSerializable("news", this@ActionToBasketballNews.news as Serializable)
            } else {
                throw UnsupportedOperationException(
                    BasketballNews::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putString(
                "title", title
            )
        }
}
