package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pl.com.renneno.ecommerce.R

/** A row of the older loyalty programme screen (declared nowhere; written from its adapter): its title, bound on executePendingBindings. */
class ItemLoyaltyProgramBinding(val root: View) {
    var title: String? = null

    fun executePendingBindings() {
        root.findViewById<TextView>(R.id.loyalty_program_item_title)!!.text = title
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemLoyaltyProgramBinding(inflater.inflate(R.layout.item_loyalty_program, parent, attach))
    }
}
