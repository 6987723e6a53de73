package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import pl.com.renneno.ecommerce.R
import ai.priledex.ui.view.RoundedFrameLayout

/** The other side's typing indicator row: a bubble with the typing dots. (priledex_item_typing_on) */
internal class FrameBinding(val root: ConstraintLayout) {
    val messageBubbleView: RoundedFrameLayout = root.findViewById<RoundedFrameLayout>(R.id.messageBubbleView)!!

    companion object {
        fun inflate(parent: ViewGroup) = FrameBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.priledex_item_typing_on, parent, false) as ConstraintLayout,
        )
    }
}
