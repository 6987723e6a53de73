package productgallery

import android.os.Bundle
import androidx.navigation.NavArgs

/** The gallery's arguments (declared nowhere in the first commit; written from GalleryFragment): the pictures' and videos' addresses, the page to open on. */
class GalleryFragmentArgs(val imageList: Array<String>, val videoList: Array<String>, val position: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GalleryFragmentArgs(requireNotNull(bundle.getStringArray("imageList")) { "imageList is required" },
            requireNotNull(bundle.getStringArray("videoList")) { "videoList is required" }, bundle.getInt("position"))
    }
}
