package databinding

import android.view.View
import android.widget.ImageView
import app.binding.BindingBase
import app.binding.BindingComponent
import loyaltypreview.LoyaltyCardPreviewViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of loyalty_card_preview (declared nowhere; written from the card preview dialog): the card's two faces, each
 * with the image that takes the code, and the dialog's view model as `viewModel`.
 */
class LoyaltyCardPreviewBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /** One face of the card: [image] takes the code. */
    class Face(root: View) {
        val image: ImageView = root.findViewById<ImageView>(R.id.loyalty_card_preview_image)!!
    }

    val cardFront = Face(root.findViewById<View>(R.id.loyalty_card_preview_front)!!)
    val cardBack = Face(root.findViewById<View>(R.id.loyalty_card_preview_back)!!)

    var viewModel: LoyaltyCardPreviewViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
