/*
 * Finds an announcement row's frame, icon and text once, when the binding is built. The
 * companion's inflate creates the row from the parent's context without attaching it to the
 * parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.com.renneno.ecommerce.R
import ai.priledex.ui.view.PriledexVectorView

/** An announcement: icon and text in an outlined frame. (priledex_item_announcement) */
internal class AnnouncementMessageBinding(val root: ConstraintLayout) {
    /**
     * A layout missing any of these ids throws at construction because of the !!.
     */
    val announcementFrame: FrameLayout = root.findViewById<FrameLayout>(R.id.announcementFrame)!!
    val iconImageView: PriledexVectorView = root.findViewById<PriledexVectorView>(R.id.iconImageView)!!
    val textView: TextView = root.findViewById<TextView>(R.id.textView)!!

    companion object {
        fun inflate(parent: ViewGroup) = AnnouncementMessageBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.priledex_item_announcement, parent, false) as ConstraintLayout,
        )
    }
}
