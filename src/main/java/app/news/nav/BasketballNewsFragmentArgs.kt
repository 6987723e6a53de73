/*
 * Rebuilds a basketball news screen's navigation arguments from a Bundle. news and title are
 * required and must be non-null, while elevatedShadowToolbar falls back to true when its key is
 * absent. A missing or null required value throws IllegalArgumentException instead of yielding a
 * partial object.
 */
package app.news.nav

import app.ui.MiscHelpers
import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.BasketballNews
import androidx.navigation.NavArgs
import java.io.Serializable

data class BasketballNewsFragmentArgs(
    val news: BasketballNews,
    val title: String,
    val elevatedShadowToolbar: Boolean
) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BasketballNewsFragmentArgs {
            var elevatedShadowToolbar : Boolean = true
            // The flag is read only when hasBundleKey confirms the key; otherwise the default true
            // stands.
            if (MiscHelpers.hasBundleKey(bundle, "bundle", BasketballNewsFragmentArgs::class.java, "elevatedShadowToolbar")) elevatedShadowToolbar = bundle.getBoolean("elevatedShadowToolbar")
            else elevatedShadowToolbar = true
            val news : BasketballNews?
            if (bundle.containsKey("news")) {
                // BasketballNews must be Parcelable or Serializable for a bundle to have held it.
                // If it is neither, UnsupportedOperationException is thrown even though the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(BasketballNews::class.java) || Serializable::class.java.isAssignableFrom(BasketballNews::class.java)) {
                    news = bundle.get("news") as BasketballNews?
                    if (news == null) { throw IllegalArgumentException("Argument \"news\" is marked as non-null but was passed a null value.") }
                }
                else throw UnsupportedOperationException( BasketballNews::class.java.name + " must implement Parcelable or Serializable or must be an Enum." )
            } else throw IllegalArgumentException( "Required argument \"news\" is missing and does not have an android:defaultValue" )
            val title : String?
            if (bundle.containsKey("title"))  {
                title = bundle.getString("title")
                if (title == null)throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            }
            else throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            // The checks run in the order flag, news, title, so when both required keys are absent
            // the error names news.
            return BasketballNewsFragmentArgs(news, title, elevatedShadowToolbar)
        }
    }
}
