package databinding

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cartsummary.CartSummaryViewModel
import pl.com.renneno.ecommerce.R

/**
 * The older checkout summary's binding of fragment_cart_summary (declared nowhere; written from its fragment): the
 * summary's rows and the progress shown while the cart loads.
 */
class CartSummaryBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_summary_rows)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.cart_summary_loading)!!

    var viewModel: CartSummaryViewModel? = null
        set(vm) {
            field = vm
            val owner = lifecycleOwner ?: return
            vm?.isLoading?.observe(owner) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        }

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
