/*
 * Finds the technology dialog's close button and list when built, and tags the root with the
 * binding; executeBindings writes nothing, so the list shows only what its adapter supplies.
 */
package databinding

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of dialog_product_technology (declared nowhere; written from its dialog): the close button and the technologies' list. */
class DialogProductTechnologyBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val btnClose: ImageButton = root.findViewById(R.id.product_technology_close)!!
    /**
     * Found with !!, so the layout must carry this id or construction throws.
     */
    val rvTechnology: RecyclerView = root.findViewById(R.id.product_technology_list)!!

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
