/*
 * Shows a title and a message given as string resource ids. Setting either id marks the binding
 * dirty under a lock and requests a rebind. executeBindings applies both ids only while still
 * dirty, so several setter calls before one rebind are applied together. The three button views
 * are simply exposed as found.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of dialog_cart_goggle_mismatch_error: the title's and message's string resources and the three buttons. */
class DialogCartGoggleMismatchErrorBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val titleText: TextView = root.findViewById<TextView>(R.id.goggle_mismatch_title)!!
    val messageText: TextView = root.findViewById<TextView>(R.id.goggle_mismatch_message)!!
    val close: View = root.findViewById<View>(R.id.goggle_mismatch_close)!!
    val prescription: Button = root.findViewById<Button>(R.id.goggle_mismatch_prescription)!!
    val nonPrescription: Button = root.findViewById<Button>(R.id.goggle_mismatch_non_prescription)!!

    var title: Int? = null
        set(value) { field = value; invalidateAll() }

    var message: Int? = null
        set(value) { field = value; invalidateAll() }

    private var dirty = true

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        // Checking and clearing the flag in one synchronized block means a second call with
        // nothing new returns at once.
        synchronized(this) { if (!dirty) return; dirty = false }
        // A null id clears the text. A non-null id goes through setText(Int), which throws
        // Resources.NotFoundException if it names no string resource.
        title.let { if (it != null) titleText.setText(it) else titleText.text = null }
        message.let { if (it != null) messageText.setText(it) else messageText.text = null }
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
