/*
 * Holds the payment screen's two lists and a view model field. Its rebind methods do nothing, so
 * the lists are filled by whoever owns the binding, and viewModel only stores a reference for that
 * caller.
 */
package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cart.payment.CartPaymentViewModel
import pl.com.renneno.ecommerce.R

/**
 * The older payment sheet's binding of fragment_cart_payment (declared nowhere; written from its fragment): the
 * methods' and the agreements' lists.
 */
class FragmentCartPaymentBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val paymentMethodsRecyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.payment_methods_recycler_view)!!
    val paymentAgreementRecyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.payment_agreement_recycler_view)!!

    /**
     * Assigning this schedules no rebind, and no view in this class reads from it.
     */
    var viewModel: CartPaymentViewModel? = null

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit
}
