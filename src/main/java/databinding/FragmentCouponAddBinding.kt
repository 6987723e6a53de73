/*
 * Keeps the code field and the view model's code LiveData in step in both directions, and switches
 * the add button and progress on loading. Setting viewModel or a change in either observed
 * LiveData marks the binding dirty; executeBindings then clears the flag, re-registers both
 * LiveData in slots 0 and 1 (the 2 given to BindingBase) and writes every view from their current
 * values.
 */
package databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.coupon.add.CouponAddViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of fragment_coupon_add (declared nowhere; written from the screen's calls): the code field (two-way with
 * viewModel.code), the add button (viewModel.addDiscountCode, off while loading) and the progress (viewModel.loading).
 */
class FragmentCouponAddBinding(root: View) : BindingBase(2, root, (null as BindingComponent?)) {

    /**
     * Casts rather than using !!: a missing id or a view of another type makes construction throw.
     */
    val codeInput: EditText = root.findViewById<View>(R.id.coupon_add_code) as EditText
    val addButton: Button = root.findViewById<View>(R.id.coupon_add_button) as Button
    val progressBar: ProgressBar = root.findViewById<View>(R.id.coupon_add_progress) as ProgressBar

    var viewModel: CouponAddViewModel? = null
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

    /** Either observed LiveData changing rebinds the views. */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { dirtyFlags = 1 }
        return true
    }

    override fun executeBindings() {
        synchronized(this) {
            // The flag is checked and cleared under the lock, so a second call for the same change
            // returns here and writes nothing.
            if (dirtyFlags == 0L) return
            dirtyFlags = 0
        }
        // With no view model the flag is still cleared; nothing is written until the setter calls
        // invalidateAll again.
        val viewModel = viewModel ?: return
        observeLiveData(0, viewModel.code)
        observeLiveData(1, viewModel.loading)
        val code = viewModel.code.value.orEmpty()
        // Skipping equal text stops a loop: typing "AB" sets code to "AB", the change rebinds, the
        // field already holds "AB", so setText and its cursor reset are skipped.
        if (codeInput.text.toString() != code) codeInput.setText(code)
        val loading = safeUnbox(viewModel.loading.value)
        addButton.isEnabled = !loading
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    init {
        root.setTag(R.id.dataBinding, this)
        codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val code = viewModel?.code ?: return
                // This equality check ends the other half of that loop when executeBindings calls
                // setText.
                if (code.value != s.toString()) code.setValue(s.toString())
            }
        })
        addButton.setOnClickListener { viewModel?.addDiscountCode() }
        invalidateAll()
    }
}
