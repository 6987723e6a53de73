package common

import android.view.View
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.availabilitynotify.AvailabilityNotifyViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of fragment_availability_notify for the availabilitynotify version of the form (declared nowhere; written from
 * its caller): its view model and the crossed-out text. The layout's mapper entry is the other version's
 * `databinding.FragmentAvailabilityNotifyBinding`.
 */
class FragmentAvailabilityNotifyBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val crossedOutText: TextView = root.findViewById<View>(R.id.availability_notify_crossed_out) as TextView

    var vm: AvailabilityNotifyViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
