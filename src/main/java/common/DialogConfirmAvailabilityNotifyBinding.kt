/*
 * Binds the availability-notify dialog's layout by finding its two buttons by id. The layout has
 * no variables, so the binding hooks do nothing.
 */
package common

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of dialog_confirm_availability_notify: its OK and close buttons (declared nowhere; written from its caller). */
class DialogConfirmAvailabilityNotifyBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * A missing id or a view of another class throws during construction.
     */
    val okButton: Button = root.findViewById<View>(R.id.confirm_availability_notify_ok) as Button
    val closeButton: ImageButton = root.findViewById<View>(R.id.confirm_availability_notify_close) as ImageButton

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        // Stores this binding on the root under R.id.dataBinding, where reading that tag returns
        // it.
        root.setTag(R.id.dataBinding, this)
    }
}
