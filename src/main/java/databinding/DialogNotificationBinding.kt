/*
 * Shows the notification dialog's title and info text from the view model's benefitsScreen
 * LiveData. Assigning viewModel marks the binding dirty and requests a rebind. executeBindings
 * observes that LiveData in slot 0 and copies its title and subtitle. A change reported with
 * fieldId 0 marks the binding dirty again.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.notification.NotificationViewModel
import pl.com.renneno.ecommerce.R

/** Binding of dialog_notification: the benefits screen's title and text (vm.benefitsScreen), its slider and close button. */
class DialogNotificationBinding(root: View) : BindingBase(1, root, (null as BindingComponent?)) {

    val titleText: TextView = root.findViewById<TextView>(R.id.notification_title)!!
    val notificationInfoTextView: TextView = root.findViewById<TextView>(R.id.notification_info_text_view)!!
    val configuratorSlider: RecyclerView = root.findViewById<RecyclerView>(R.id.configurator_slider)!!
    val closeWithoutAllowingButton: View = root.findViewById<View>(R.id.close_without_allowing_button)!!

    var viewModel: NotificationViewModel? = null
        set(value) { field = value; invalidateAll() }

    private var dirty = true

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { dirty = true }
        return true
    }

    override fun executeBindings() {
        // The flag is cleared before the values are read, so a change reported during the bind
        // sets it again instead of being lost.
        synchronized(this) { if (!dirty) return; dirty = false }
        // With no view model the texts keep their last values and nothing is observed.
        val vm = viewModel ?: return
        observeLiveData(0, vm.benefitsScreen)
        // Until benefitsScreen holds a value both texts are set to null, which leaves them empty.
        titleText.text = vm.benefitsScreen.value?.title
        notificationInfoTextView.text = vm.benefitsScreen.value?.subtitle
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
