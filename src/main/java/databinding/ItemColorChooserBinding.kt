/*
 * Shows one colour variant row: the product's name goes into a text view looked up on every
 * binding pass. The root is also exposed as container, and the root carries this binding as its
 * tag.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.api.models.Product
import pl.com.renneno.ecommerce.R

/** Binding of item_color_chooser (declared nowhere; written from the colour chooser's adapter): a colour variant's name in its tappable [container]. */
class ItemColorChooserBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * container is the root itself, so a click listener set on it covers the whole row.
     */
    val container: View = root

    var product: Product? = null

    override fun invalidateAll() = requestRebind()

    /**
     * Always true, so every pass rewrites the name.
     */
    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        // A null product clears the text.
        root.findViewById<TextView>(R.id.item_color_chooser_name)!!.text = product?.name
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemColorChooserBinding(inflater.inflate(R.layout.item_color_chooser, parent, attachToParent))
    }
}
