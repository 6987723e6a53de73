package app.ui

import android.view.View
import app.ui.pagecontainer.Stylization
import app.ui.pagecontainer.withQueryLink

/**
 * A page row's click listener (an R8 merge by [kind] that no file declares; written from StylizationViewHolder's
 * call): kind 0 the stylization's products button, which opens the link of the look the carousel rests on (the one in
 * the thumbnail), else the container's.
 */
class ContainerClickListener(
    private val kind: Int,
    private val item: Stylization,
    private val holder: StylizationViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val layoutManager = holder.binding.recyclerView.layoutManager
        val id = layoutManager?.let { holder.snapHelper.findSnapView(it) }?.tag?.toString()?.toIntOrNull()
        val look = holder.elements.firstOrNull { it.id == id }
        item.onShowAllClick(item, look?.let { withQueryLink(item.container, it.queryLink) })
    }
}
