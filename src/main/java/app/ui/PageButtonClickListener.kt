package app.ui

import android.view.View
import app.ui.pagecontainer.LinkButtonItem
import app.ui.pagecontainer.OutlinedButtonItem
import app.ui.pagecontainer.SolidButton

/**
 * The page buttons' click (written from its callers, the holders of the link, outlined and solid buttons): kind 5
 * and 6 hand the button's link to the item's callback, 7 the solid button itself.
 */
class PageButtonClickListener(private val kind: Int, private val item: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            5 -> (item as LinkButtonItem).let { it.onButtonClick(it.container.queryLink.orEmpty()) }
            6 -> (item as OutlinedButtonItem).let { it.onButtonClick(it.container.queryLink) }
            else -> (item as SolidButton).let { it.onButtonClick(it) }
        }
    }
}
