package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import pl.com.renneno.ecommerce.R

/** Binding of item_cart_dhl_point_empty (written from the older DHL points' adapter): the row shown when no point is found. */
class ItemCartDhlPointEmptyBinding(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCartDhlPointEmptyBinding(inflater.inflate(R.layout.item_cart_dhl_point_empty, parent, attachToParent))
    }
}
