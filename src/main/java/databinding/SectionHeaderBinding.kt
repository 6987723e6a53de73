/*
 * Wraps the section header layout, finding its four child views once when built so callers use
 * fields rather than searching the tree.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import pl.com.renneno.ecommerce.R

/** A group's header: the author's picture and name, the date. (priledex_item_section_header) */
internal class SectionHeaderBinding(val root: LinearLayout) {
    /**
     * The !! on each lookup makes construction fail with a NullPointerException if the layout
     * lacks any of these ids.
     */
    val authorLinearLayout: LinearLayout = root.findViewById<LinearLayout>(R.id.authorLinearLayout)!!
    val imageView: ImageView = root.findViewById<ImageView>(R.id.imageView)!!
    val nameTextView: TextView = root.findViewById<TextView>(R.id.nameTextView)!!
    val dateTimeTextView: TextView = root.findViewById<TextView>(R.id.dateTimeTextView)!!

    companion object {
        fun inflate(parent: ViewGroup) = SectionHeaderBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.priledex_item_section_header, parent, false) as LinearLayout,
        )
    }
}
