package databinding

import android.view.View
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R
import returnsnumberlocation.NumberLocationViewModel

/** Binding of returns_number_location: where an order's number is found; the view model is set, nothing reads it. */
class ReturnsNumberLocationBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var viewModel: NumberLocationViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
