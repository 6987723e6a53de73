package pl.com.renneno.ecommerce.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.FocusUtils
import pl.com.renneno.ecommerce.R

/**
 * The older bank list's row of item_cart_payu_bank (declared nowhere; written from its adapter): the bank's [name]
 * and [logo], shown on [executePendingBindings]. It inflates itself.
 */
class ItemCartPayuBankBinding(val root: View) {

    private val logoView: ImageView = root.findViewWithTag("binding_1")
    private val nameView: TextView = root.findViewWithTag("binding_2")

    var name: String? = null
    var logo: String? = null

    fun executePendingBindings() {
        FocusUtils.loadImage(logoView, logo, false)
        nameView.text = name
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCartPayuBankBinding(inflater.inflate(R.layout.item_cart_payu_bank, parent, attachToParent))
    }
}
