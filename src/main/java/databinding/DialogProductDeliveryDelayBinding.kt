/*
 * Shows a DeliveryDelay in two text views. setValue stores the value and marks the binding dirty,
 * and the next executeBindings copies label and description into the views and clears the flag.
 * The flag is read and written under the binding's own lock.
 */
package databinding

import android.view.View
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.api.models.DeliveryDelay
import pl.com.renneno.ecommerce.R

/** Binding of dialog_product_delivery_delay: the delivery delay's label over its description (its value). */
class DialogProductDeliveryDelayBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val titleText: TextView = root.findViewById<TextView>(R.id.delivery_delay_title)!!
    val descriptionText: TextView = root.findViewById<TextView>(R.id.delivery_delay_description)!!

    private var value: DeliveryDelay? = null

    fun setValue(value: DeliveryDelay?) {
        this.value = value
        invalidateAll()
    }

    /**
     * Starts true, so the first executeBindings fills the views even if setValue was never called.
     */
    private var dirty = true

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        // A second call with nothing changed returns here and leaves the views as they are.
        synchronized(this) { if (!dirty) return; dirty = false }
        // A null value writes null to both texts, which clears them.
        titleText.text = value?.label
        descriptionText.text = value?.description
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
