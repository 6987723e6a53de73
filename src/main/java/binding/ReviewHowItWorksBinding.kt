/*
 * A hand-written data binding for the review explanation layout. It finds the content TextView
 * once and registers itself as the root's binding tag. It then fills the text from a string
 * resource parsed as HTML, and has no variables to bind afterwards.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of bottom_dialog_review_how_it_works (declared nowhere; written from its dialog): how ratings are made, its link live. */
class ReviewHowItWorksBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * The !! throws while the binding is built if the layout has no view with this id.
     */
    @JvmField val contentText: TextView = root.findViewById(R.id.review_how_it_works_content)!!

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
        // Compact mode turns the markup inside the string resource into styled text.
        contentText.text = HtmlCompat.fromHtml(root.context.getString(R.string.review_how_it_works_description), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
