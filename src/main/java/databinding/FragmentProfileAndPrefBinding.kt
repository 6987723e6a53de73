/*
 * Finds the menu list by id, tags the root with this binding and stores a view model through
 * setViewModel. executeBindings is empty, so storing the model changes nothing on screen, and the
 * list's content is not set here.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R
import profileandpref.ProfileAndPrefViewModel

/** Binding of fragment_profile_and_pref: the profile and preferences menu's cards, and its view model (the layout shows no more). */
class FragmentProfileAndPrefBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.profile_and_pref_list)!!

    private var boundViewModel: ProfileAndPrefViewModel? = null

    /**
     * Only stores the reference; it neither marks anything dirty nor asks for a rebind.
     */
    fun setViewModel(viewModel: ProfileAndPrefViewModel?) {
        boundViewModel = viewModel
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
