/*
 * Finds the account showroom search's input layout, its edit text, the scroller and the stores
 * list when built. The binding adds no listeners and binds no data, so text typed in the field is
 * never passed to viewModel by this class.
 */
package databinding

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renneno.ecommerce.ui.modules.account.favshowroom.search.FavShowroomSearchViewModel
import pl.com.renneno.ecommerce.R

/** fav_showroom_search_fragment's binding (written from the account's FavShowroomSearchFragment's use): its search field and list (the layout binds no data of [viewModel]). */
class FavShowroomSearchFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * The input layout and its edit text are found separately; both ids must exist or construction
     * throws.
     */
    @JvmField val textInput: TextInputLayout = root.findViewById(R.id.fav_showroom_search_input)!!
    @JvmField val textInputEditText: TextInputEditText = root.findViewById(R.id.fav_showroom_search_text)!!
    @JvmField val scroller: NestedScrollView = root.findViewById(R.id.fav_showroom_search_scroller)!!
    /**
     * Named categories, but it holds the view found under the stores id.
     */
    @JvmField val categories: RecyclerView = root.findViewById(R.id.fav_showroom_search_stores)!!

    /**
     * Assigning it triggers no rebind.
     */
    var viewModel: FavShowroomSearchViewModel? = null

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() = Unit
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
