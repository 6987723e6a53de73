package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import coil3.load
import com.renneno.ecommerce.data.api.models.PageElement
import pl.com.renneno.ecommerce.R

// The older dashboard's story and Instagram tiles (declared nowhere; written from AppStoriesAdapter and
// PageContainerInstagramItemAdapter): each binds its element on executePendingBindings.

/** A story: the element's image and title. */
class AppStoryItemBinding(val root: View) {
    var item: PageElement? = null

    fun executePendingBindings() {
        root.findViewById<ImageView>(R.id.app_story_image)!!.load(item?.image?.url)
        root.findViewById<TextView>(R.id.app_story_title)!!.text = item?.title
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            AppStoryItemBinding(inflater.inflate(R.layout.app_story_item, parent, attach))
    }
}

/** An Instagram post: the element's image. */
class InstagramItemBinding(val root: View) {
    var item: PageElement? = null

    fun executePendingBindings() {
        root.findViewById<ImageView>(R.id.instagram_item_image)!!.load(item?.image?.url)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            InstagramItemBinding(inflater.inflate(R.layout.instagram_item, parent, attach))
    }
}
