/*
 * Shows a configurator section's title and description. Assigning viewModel stores it and runs
 * executeBindings at once, which copies both texts into views found at construction. No dirty
 * state is kept, so hasPendingBindings always reports false.
 */
package databinding

import android.view.View
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.api.models.ConfiguratorSection
import pl.com.renneno.ecommerce.R

/** Binding of bottom_dialog_configurator_details (declared nowhere; written from the configurator's info dialog): the section's title and description. */
class ConfiguratorDetailsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val titleText: TextView = root.findViewById(R.id.configurator_details_title)!!
    val descriptionText: TextView = root.findViewById(R.id.configurator_details_description)!!

    var viewModel: ConfiguratorSection? = null
        set(value) { field = value; executeBindings() }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    /**
     * Each call rewrites both texts. A null viewModel, title or description sets null text, which
     * empties the TextView.
     */
    override fun executeBindings() {
        titleText.text = viewModel?.title
        descriptionText.text = viewModel?.description
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
