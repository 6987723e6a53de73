/*
 * Wraps the inflated `item_product_category_small` root, which must be a FrameLayout, as a view
 * binding. inflate builds the root and can attach it, and bind does the cast.
 */
package i8

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import pl.com.renneno.ecommerce.R

/**
 * View binding of `item_product_category_small`: written from its caller
 * (`ui/modules/cart/composables/ProductCategorySmallInflater`), which uses only [inflate].
 */
class ItemProductCategorySmallBinding private constructor(private val rootView: FrameLayout) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemProductCategorySmallBinding {
            // Inflating with attachToRoot false returns the layout's own root rather than parent,
            // so bind gets the FrameLayout. Attaching is done by hand below, and a null parent
            // skips it.
            val root = inflater.inflate(R.layout.item_product_category_small, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ItemProductCategorySmallBinding = ItemProductCategorySmallBinding(rootView as FrameLayout)
    }
}
