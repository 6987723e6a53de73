/*
 * Finds the viewer's web view and close button by id, throwing if either is absent, and tags the
 * root with this binding. There is no data to bind, so every binding hook does nothing.
 */
package databinding

import android.view.View
import android.webkit.WebView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of fragment_product_photo_360: the 360° viewer's web view and the close button; no variables. */
class FragmentProductPhoto360Binding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val webView: WebView = root.findViewById<WebView>(R.id.web_view)!!
    val closeButton: View = root.findViewById<View>(R.id.close_button)!!

    /**
     * Asks for no rebind, since executeBindings would have nothing to apply.
     */
    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
