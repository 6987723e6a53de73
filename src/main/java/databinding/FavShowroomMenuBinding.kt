/*
 * Holds the showroom menu's list, which the caller finds and passes in instead of the binding
 * looking it up; as a ViewDataBinding with zero observer slots, it binds nothing.
 */
package databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** fragment_fav_showroom_menu's binding (written from FavShowroomMenuFragment's use): its list. */
class FavShowroomMenuBinding(root: View, @JvmField val recyclerView: RecyclerView) : ViewDataBinding(null, root, 0) {
    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() = Unit
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
