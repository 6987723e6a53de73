/*
 * Reads the same three navigation arguments as BasketballNewsFragmentArgs from a SavedStateHandle
 * during construction, under the same required and default rules. Only the news item is kept.
 * Construction throws when news or title is missing or null, so no instance exists without news.
 */
package app.news.nav

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.BasketballNews
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import java.io.Serializable

class BasketballNewsViewModel(savedStateHandle: SavedStateHandle): BaseViewModel() {
     /**
      * Assigned once in init and non-null after a successful construction, despite its nullable
      * type.
      */
     val news: BasketballNews?

    init {


        var elevatedShadowToolbar: Boolean = true
        // A key present with a null value is rejected with IllegalArgumentException, while an
        // absent key leaves the default true.
        if (savedStateHandle.contains("elevatedShadowToolbar")) {
            val elevatedShadowToolbar2: Boolean? = savedStateHandle.get<Boolean?>("elevatedShadowToolbar")
            if (elevatedShadowToolbar2 == null) {
                throw IllegalArgumentException("Argument \"elevatedShadowToolbar\" of type boolean does not support null values")
            }
            elevatedShadowToolbar = elevatedShadowToolbar2
        } else elevatedShadowToolbar = true
        val news: BasketballNews?
        if (savedStateHandle.contains("news")) {
            // The type check must pass before the value is read. Otherwise
            // UnsupportedOperationException is thrown even when the key exists.
            if (Parcelable::class.java.isAssignableFrom(BasketballNews::class.java) || Serializable::class.java.isAssignableFrom(
                    BasketballNews::class.java
                )
            ) {
                news = savedStateHandle.get<BasketballNews?>("news")
                if (news == null) {
                    throw IllegalArgumentException("Argument \"news\" is marked as non-null but was passed a null value")
                }
            } else {
                throw UnsupportedOperationException(
                    BasketballNews::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        } else {
            throw IllegalArgumentException("Required argument \"news\" is missing and does not have an android:defaultValue")
        }
        val title: String?
        if (savedStateHandle.contains("title")) {
            title = savedStateHandle.get<String?>("title")
            if (title == null) {
                throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            }
        } else {
            throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
        }
        BasketballNewsFragmentArgs(news, title, elevatedShadowToolbar)
        // title and the flag are validated but not stored, so news is the only argument this view
        // model exposes.
        this.news = news



    }
}
