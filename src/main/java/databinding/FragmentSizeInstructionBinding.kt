package databinding

import android.view.View
import android.webkit.WebView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.sizeinstruction.SizeInstructionViewModel
import pl.com.renneno.ecommerce.R

/** Binding of dialog_size_instruction (written from the size instruction dialog): its page's web view; `vm` kept. */
class FragmentSizeInstructionBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val web: WebView = root.findViewById<WebView>(R.id.size_instruction_web)!!
    var vm: SizeInstructionViewModel? = null

    /** The other version's dialog's (`product/sizeinstruction`, its `viewModel`): its size instruction shows in [web]. */
    var productViewModel: com.renneno.ecommerce.ui.modules.product.sizeinstruction.SizeInstructionViewModel? = null
        set(value) {
            field = value
            lifecycleOwner?.let { owner -> value?.sizeInstruction?.observe(owner) { web.loadDataWithBaseURL(null, it.orEmpty(), "text/html", "utf-8", null) } }
        }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
