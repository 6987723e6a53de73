/*
 * Finds the configurator's web view and step list once and tags the root with this binding. vm is
 * a plain field that no view reads, so setting it triggers nothing.
 */
package app.databinding

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.configurator.ConfiguratorViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_configurator (declared nowhere; written from the configurator screen): its 3D viewer and its steps; `vm` kept. */
class ConfiguratorBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * Each !! throws at construction if the layout lacks the id.
     */
    val webView: WebView = root.findViewById(R.id.configurator_web_view)!!
    val recyclerView: RecyclerView = root.findViewById(R.id.configurator_list)!!

    var vm: ConfiguratorViewModel? = null

    /**
     * A rebind request ends in the empty executeBindings, so it changes no view.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
