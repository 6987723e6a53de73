/*
 * Inflates the loading row without attaching it to parent, as RecyclerView needs for item views,
 * and keeps its progress bar. The cast throws if the layout's root is not a FrameLayout.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import pl.com.renneno.ecommerce.R

/** The row shown while older messages load. (priledex_item_loading) */
internal class LoadingBinding(val root: FrameLayout) {
    val progressBar: ProgressBar = root.findViewById<ProgressBar>(R.id.progressBar)!!

    companion object {
        fun inflate(parent: ViewGroup) = LoadingBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.priledex_item_loading, parent, false) as FrameLayout,
        )
    }
}
