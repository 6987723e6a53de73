package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import pl.com.renneno.ecommerce.R

/** Binding of item_cart_inpost_search_empty as the older InPost screen's city adapter inflates it: the row shown when no city is found. */
class ItemCartInpostSearchEmptyBinding(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCartInpostSearchEmptyBinding(inflater.inflate(R.layout.item_cart_inpost_search_empty, parent, attachToParent))
    }
}
