/*
 * Finds the dialog's list once; every data-binding hook is a no-op.
 */
package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.announcement.AnnouncementViewModel
import pl.com.renneno.ecommerce.R

/** dialog_announcement's binding (written from AnnouncementDialog's use): the list of its rows and the dialog's view model. */
class DialogAnnouncementBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * The !! throws at construction if the layout lacks the id.
     */
    @JvmField val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)!!

    /**
     * setVariable returns false, so viewModel can only be set by direct assignment, and no view
     * reads it here.
     */
    var viewModel: AnnouncementViewModel? = null

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() = Unit
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
