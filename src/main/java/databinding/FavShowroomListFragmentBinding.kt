package databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.account.favshowroom.list.FavShowroomListViewModel
import pl.com.renneno.ecommerce.R

/** fav_showroom_list_fragment's binding (written from the account's FavShowroomListFragment's use): its list (the layout binds no data of [vm]). */
class FavShowroomListFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    @JvmField val list: RecyclerView = root.findViewById(R.id.fav_showroom_list)!!

    var vm: FavShowroomListViewModel? = null

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() = Unit
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
