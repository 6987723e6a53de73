package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.coupon.CouponViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_coupon (declared nowhere; written from the screen's calls): the list; the view model is set, nothing on the screen reads it. */
class CouponBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val couponRecycler: RecyclerView = root.findViewById<RecyclerView>(R.id.couponRecycler)!!

    var viewModel: CouponViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
