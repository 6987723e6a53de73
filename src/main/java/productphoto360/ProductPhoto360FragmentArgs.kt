package productphoto360

import android.os.Bundle
import androidx.navigation.NavArgs
import java.io.Serializable

/** The 360° view's viewer: the id of its container (div) and the address of its script (src). */
data class Photo360Data(val div: String, val src: String) : Serializable

/** The 360° screen's argument (declared nowhere in the first commit; written from the fragment, which reads data.div and data.src). */
data class ProductPhoto360FragmentArgs(val data: Photo360Data) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ProductPhoto360FragmentArgs =
            ProductPhoto360FragmentArgs(requireNotNull(bundle.getSerializable("data") as Photo360Data?) { "data is required" })
    }
}
