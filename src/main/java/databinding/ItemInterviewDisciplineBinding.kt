/*
 * Binds a discipline to a row. Assigning discipline marks the binding dirty and asks for a rebind,
 * and executeBindings then writes the name and sets the root's selected state from the
 * discipline's own flag. The companion builds instances through DataBindingUtil and not through
 * the constructor.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.data.api.models.Discipline
import pl.com.renneno.ecommerce.R

/** Binding of item_interview_discipline: a discipline's name, marked while it is selected. */
class ItemInterviewDisciplineBinding(root: View) : ViewDataBinding(null, root, 0) {
    val disciplineName: TextView = root.findViewById(R.id.interview_discipline_name)!!

    /**
     * Starts true, so hasPendingBindings reports work until the first pass.
     */
    private var dirty = true

    var discipline: Discipline? = null
        set(value) {
            field = value
            // Each assignment, even of the same or a null value, marks the binding dirty and asks
            // for a rebind.
            invalidateAll()
        }

    var isFemale: Boolean = false

    init {
        root.setTag(R.id.dataBinding, this)
    }

    /**
     * Returns false for every id, so variables set by id are ignored; discipline has to be
     * assigned directly.
     */
    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        // Clears the flag, then writes both values whatever the flag was.
        dirty = false
        disciplineName.text = discipline?.disciplineName
        // Selection comes from the discipline's selected flag; a null discipline or a flag that is
        // not true leaves the row unselected.
        root.isSelected = discipline?.selected == true
    }

    companion object {
        /**
         * DataBindingUtil.inflate returns the binding that the data binding mapper creates for
         * this layout, cast to the declared return type.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemInterviewDisciplineBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_interview_discipline, parent, attach)
    }
}
