/*
 * Connects the availability notification form to its view model in both directions. Listeners
 * added in init write the typed e-mail and the box state into the view model's LiveData and start
 * the request from the button. executeBindings runs after invalidateAll or onFieldChange marks the
 * binding dirty; it registers five LiveData in slots 0 to 4 and copies their values back into the
 * views. Both sides compare before writing, which keeps the two directions from feeding each
 * other.
 */
package databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.product.availabilitynotify.AvailabilityNotifyViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of fragment_availability_notify: the e-mail field (two-way with vm.email), its error,
 * the regulations box (two-way with vm.isNotifyButtonEnabled), the notify button (enabled by
 * vm.canNotify) and the progress while the request runs (vm.emailFieldState).
 */
class FragmentAvailabilityNotifyBinding(root: View) : BindingBase(5, root, (null as BindingComponent?)) {

    /**
     * Each view is found with a cast, so a missing id or a wrong view type throws at construction.
     */
    val emailInput: EditText = root.findViewById<View>(R.id.availability_notify_email) as EditText
    val emailErrorText: TextView = root.findViewById<View>(R.id.availability_notify_email_error) as TextView
    val regulationsCheck: CheckBox = root.findViewById<View>(R.id.availability_notify_regulations_check) as CheckBox
    val regulationText: TextView = root.findViewById<View>(R.id.availability_notify_regulations) as TextView
    val notifyButton: Button = root.findViewById<View>(R.id.availability_notify_button) as Button
    val progressBar: ProgressBar = root.findViewById<View>(R.id.availability_notify_progress) as ProgressBar

    var vm: AvailabilityNotifyViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    /** Starts dirty so the first bind writes every view. */
    var dirtyFlags: Long = 1

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    /** Any of the five observed LiveData changing rebinds the views. */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        // Only a call with fieldId 0 marks the binding dirty; any other call returns false and
        // leaves dirtyFlags unchanged.
        if (fieldId != 0) return false
        synchronized(this) { dirtyFlags = 1 }
        return true
    }

    override fun executeBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) return
            dirtyFlags = 0
        }
        // The flag is already cleared by this point, so without a view model the views keep their
        // last values until the next invalidateAll.
        val vm = vm ?: return
        observeLiveData(0, vm.email)
        observeLiveData(1, vm.emailErrorMessage)
        observeLiveData(2, vm.isNotifyButtonEnabled)
        observeLiveData(3, vm.canNotify)
        observeLiveData(4, vm.emailFieldState)
        val email = vm.email.value.orEmpty()
        // Example: typing "a@b" sets vm.email to "a@b" through the watcher; the rebind finds the
        // field already holding "a@b" and skips setText, so the cursor stays put and the watcher
        // does not fire again.
        if (emailInput.text.toString() != email) emailInput.setText(email)
        val error = vm.emailErrorMessage.value
        // A null message hides the error text; any other message shows it with that text.
        emailErrorText.visibility = if (error != null) View.VISIBLE else View.GONE
        if (error != null) emailErrorText.setText(error)
        regulationsCheck.isChecked = safeUnbox(vm.isNotifyButtonEnabled.value)
        notifyButton.isEnabled = safeUnbox(vm.canNotify.value)
        // A null emailFieldState counts as false and hides the bar.
        progressBar.visibility = if (vm.emailFieldState.value == true) View.VISIBLE else View.GONE
    }

    init {
        root.setTag(R.id.dataBinding, this)
        regulationText.text = HtmlCompat.fromHtml(
            root.context.getString(R.string.availability_notify_regulations), HtmlCompat.FROM_HTML_MODE_LEGACY,
        )
        emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val email = vm?.email ?: return
                // Skipping an equal value keeps a setText from executeBindings from being written
                // back into the LiveData.
                if (email.value != s.toString()) email.value = s.toString()
            }
        })
        regulationsCheck.setOnCheckedChangeListener { _, isChecked ->
            val checked = vm?.isNotifyButtonEnabled ?: return@setOnCheckedChangeListener
            if (checked.value != isChecked) checked.value = isChecked
        }
        notifyButton.setOnClickListener { vm?.notifyWhenProductAvailable() }
        invalidateAll()
    }
}
