/*
 * Finds the back button, title and web view by id, failing at construction if any is missing, and
 * tags the root with this binding. Nothing is bound from data, so each binding hook returns at
 * once.
 */
package databinding

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of fragment_product_webview: the AR/3D screen's back button, title and web view; no variables. */
class FragmentProductWebviewBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val button: View = root.findViewById<View>(R.id.button)!!
    val title: TextView = root.findViewById<TextView>(R.id.title)!!
    val webView: WebView = root.findViewById<WebView>(R.id.web_view)!!

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
