package databinding

import ai.priledex.ui.view.ImageWithLoadingView
import android.view.View
import pl.com.renneno.ecommerce.R

/** The chat's gallery dialog: one image full screen. (priledex_dialog_fragment_gallery) */
class ZowieDialogFragmentGalleryBinding(val root: View) {
    val imageViewWithLoadingView: ImageWithLoadingView = root.findViewById(R.id.imageViewWithLoadingView)!!

    companion object {
        fun bind(view: View) = ZowieDialogFragmentGalleryBinding(view)
    }
}
