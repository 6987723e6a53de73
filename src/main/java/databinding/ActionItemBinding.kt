/*
 * Holds a carousel row's horizontal scroll view and the linear layout inside it. inflate builds
 * the row from the parent's context without attaching it.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import pl.com.renneno.ecommerce.R

/** A carousel: its elements side by side in a horizontal scroll. (priledex_item_carousel) */
internal class ActionItemBinding(val root: ConstraintLayout) {
    val horizontalScrollView: HorizontalScrollView = root.findViewById<HorizontalScrollView>(R.id.horizontalScrollView)!!
    /**
     * A HorizontalScrollView accepts a single direct child, so this LinearLayout is the place
     * where the side-by-side elements can go.
     */
    val horizontalScrollViewContent: LinearLayout = root.findViewById<LinearLayout>(R.id.horizontalScrollViewContent)!!

    companion object {
        fun inflate(parent: ViewGroup) = ActionItemBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.priledex_item_carousel, parent, false) as ConstraintLayout,
        )
    }
}
