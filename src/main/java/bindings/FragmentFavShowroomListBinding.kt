/*
 * A hand-written binding for the favourite showroom list fragment. It exposes the list's
 * RecyclerView and stores a view model reference. No data flows from the view model into views, so
 * executeBindings does nothing.
 */
package bindings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.favshowroom.list.FavShowroomListViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_fav_showroom_list: the showrooms' list (the layout binds no data of [viewModel]). */
class FragmentFavShowroomListBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * The !! throws while the binding is built if the layout has no list with this id.
     */
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.fav_showroom_list)!!

    /**
     * Assigning this only stores the reference; it requests no rebind and changes no view.
     */
    var viewModel: FavShowroomListViewModel? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
