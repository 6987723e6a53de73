/*
 * Routes a view click to one of eight actions, chosen by kind and applied to target after a cast
 * to the type that kind expects. Kinds 0 to 6 each call a single callback or method on their
 * target. Any other kind treats target as a CategorySubItem and reports the clicked element
 * together with its parent.
 */
package app.click

import android.view.View
import app.gallery.GalleryDialogFragment
import app.returns3.ReturnsSuccessLink
import app.taxonomy.HistoryHeaderItem
import app.taxonomy.HistoryItem
import app.taxonomy.SuggestionItem
import com.google.android.material.datepicker.g_2
import drasario.DrasaRioItem
import taxonomy.category.CategorySubItem

// kind selects which target type this listener reacts to and what the click does
class ClickHandler(val kind: Int, val target: Any?) : View.OnClickListener {

    /**
     * If target's type does not match kind, the cast throws ClassCastException, so whoever builds
     * a handler must pair the two correctly.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as g_2
                dialog.j0()
            }
            1 -> {
                val success = target as ReturnsSuccessLink
                (success.onItemClick as Function0<*>).invoke()
            }
            2 -> {
                val header = target as HistoryHeaderItem
                header.onClear.invoke()
            }
            3 -> {
                val item = target as HistoryItem
                item.onClick.invoke(item.title)
            }
            4 -> {
                val item = target as SuggestionItem
                (item.onClick as Function1<SuggestionItem, *>).invoke(item)
            }
            5 -> {
                val fragment = target as GalleryDialogFragment
                fragment.c0(true, false)
            }
            6 -> {
                val item = target as DrasaRioItem
                item.onItemClick.invoke(item.variant)
            }
            else -> {
                val item = target as CategorySubItem
                var currentElement = item.element
                val parentElement = item.parentElement
                val isShowAll = currentElement.isShowAll
                // A show-all element is reported under its parent's name. The copy replaces only
                // name and leaves the rest of the element as it was.
                if (isShowAll == true) {
                    currentElement = currentElement.copy(name = parentElement.name)
                }
                item.onItemClickCallback.onElementClick(parentElement, currentElement)
            }
        }
    }
}
