/*
 * Holds the availability sheet's list, which the caller passes in, and its view model; with zero
 * observer slots and empty binding overrides, it observes nothing.
 */
package databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import availability.AvailabilityViewModel

/** fragment_availability_bottom_sheet's binding (written from AvailabilityBottomSheetDialog's use): its list and view model. */
class FragmentAvailabilityBottomSheetBinding(root: View, @JvmField val recyclerView: RecyclerView) : ViewDataBinding(null, root, 0) {
    /**
     * Assigning it requests no rebind, and no view reads it.
     */
    var vm: AvailabilityViewModel? = null

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() = Unit
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
