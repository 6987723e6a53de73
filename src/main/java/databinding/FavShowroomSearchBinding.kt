/*
 * Holds the showroom search list, which the caller passes in, and a view model reference; none of
 * the binding overrides reads or writes either of them.
 */
package databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.favshowroom.search.FavShowroomSearchViewModel

/** fragment_fav_showroom_search's binding (written from FavShowroomSearchFragment's use): its list (the layout binds no data of [viewModel]). */
class FavShowroomSearchBinding(root: View, @JvmField val recyclerView: RecyclerView) : ViewDataBinding(null, root, 0) {
    /**
     * A plain property, so assigning a new view model triggers no rebind and changes nothing on
     * screen.
     */
    var viewModel: FavShowroomSearchViewModel? = null

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() = Unit
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
