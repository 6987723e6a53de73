/*
 * Subclasses androidx ViewDataBinding directly, taking the web view from the caller instead of
 * finding it by id. It passes no binding component and zero observed local fields.
 */
package databinding

import android.view.View
import android.webkit.WebView
import androidx.databinding.ViewDataBinding

/** fragment_search_store's binding (written from SearchStoreFragment's use): its web view. */
class FragmentSearchStoreBinding(root: View, @JvmField val webView: WebView) : ViewDataBinding(null, root, 0) {
    /**
     * Returns false for every variable id, so content reaches the page only through calls on
     * webView.
     */
    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() = Unit
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
