package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.api.models.ProductVariant
import pl.com.renneno.ecommerce.R

/** The older size chooser's binding of item_size_chooser (declared nowhere; written from its adapter): a size's label in the row's first text, the row marked when chosen. */
class ItemSizeChooserBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var selected: Boolean = false

    var variant: ProductVariant? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        root.findViewWithTag<TextView>("binding_1")!!.text = variant?.attributes?.firstOrNull { it.code == "size" }?.label
        root.isSelected = selected
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemSizeChooserBinding(inflater.inflate(R.layout.item_size_chooser, parent, attachToParent))
    }
}
