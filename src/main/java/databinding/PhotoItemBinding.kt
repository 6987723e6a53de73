/*
 * Holds one gallery image's view and loads the current image into it whenever executeBindings
 * runs. The image is assigned first and only reaches the screen on the next bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.BindingBase
import app.binding.BindingComponent
import app.util.FocusUtils
import com.renneno.ecommerce.data.api.models.Image
import pl.com.renneno.ecommerce.R

/** Binding of photo_item (declared nowhere; written from the product page's gallery adapter): one image of the gallery. */
class PhotoItemBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val productGalleryPhoto: ImageView = root.findViewById(R.id.product_gallery_photo)!!

    /**
     * Plain field with no setter logic, so assigning it triggers nothing. A null image passes a
     * null url to the loader.
     */
    var image: Image? = null

    override fun invalidateAll() = requestRebind()

    /**
     * Reports pending work at all times, because assigning image sends no notice the binding could
     * track.
     */
    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = FocusUtils.loadImage(productGalleryPhoto, image?.url, true)

    init {
        root.setTag(R.id.dataBinding, this)
    }

    companion object {
        /**
         * Lets Java callers write PhotoItemBinding.inflate(...) without going through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            PhotoItemBinding(inflater.inflate(R.layout.photo_item, parent, attachToParent))
    }
}
