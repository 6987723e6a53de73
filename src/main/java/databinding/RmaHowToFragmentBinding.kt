/*
 * Shows the returns how-to's day count and loading bar by observing the view model's LiveData once
 * it is assigned. All binding hooks are empty, so updates come only from those observers.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.rma.history.howto.RmaHowToViewModel
import pl.com.renneno.ecommerce.R

/** Binding of rma_how_to_fragment (the older returns how-to; declared nowhere): the return days and the loading. */
class RmaHowToFragmentBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val days: TextView = root.findViewById<TextView>(R.id.rmaHowToDays)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.rmaHowToProgress)!!

    var vm: RmaHowToViewModel? = null
        set(value) {
            field = value
            // Needs a lifecycle owner: the binding's own, or else one found on root or an
            // ancestor. Without either, vm is stored but nothing is observed.
            val owner = lifecycleOwner ?: root.findViewTreeLifecycleOwner() ?: return
            value?.code?.observe(owner, Observer { days.text = root.context.getString(R.string.rma_how_to_days, it) })
            // A null or false isLoading hides the bar.
            value?.isLoading?.observe(owner, Observer { progress.visibility = if (it == true) View.VISIBLE else View.GONE })
        }

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
