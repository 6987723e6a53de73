/*
 * Holds the payment methods' list and the agreements' list found in an inflated root, with the
 * view model kept for the fragment; no data is bound, since every binding override is a no-op.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cart.payment.CartPaymentViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_payment (the older checkout's payment step): the payment methods' list and the chosen method's agreements. */
class FragmentCartPaymentBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * Both lookups throw during construction if the layout lacks the id.
     */
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!

    val paymentAgreementRecyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.payment_agreement_recycler_view)!!

    var vm: CartPaymentViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
