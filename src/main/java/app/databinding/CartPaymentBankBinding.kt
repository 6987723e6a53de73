/*
 * Binds the bank-choice payment layout to a CartBankViewModel's loading live data, passing that
 * value to setVisible for two views. Construction maps four view slots and passes slot 3, the
 * recycler found by id, up to BankPaymentBinding. It then tags the remaining views and the root,
 * and calls invalidateAll to schedule the first pass. A change in the observed live data marks bit
 * 1 through onFieldChange; bit 4 is the full-rebind bit.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.util.ViewBindingAdapter
import com.renneno.ecommerce.ui.modules.cart.payment.bank.CartBankViewModel
import pl.com.renneno.ecommerce.R

class CartPaymentBankBinding private constructor(root: View, bindings: Array<Any?>) :
    BankPaymentBinding(null, root, bindings[3] as RecyclerView) {

    /**
     * Slot indexes come from the layout's binding tags, plus the recycler id mapped in
     * sViewsWithIds.
     */
    constructor(root: View) : this(root, BindingBase.mapBindings(root, 4, null, sViewsWithIds))

    var dirtyFlags: Long = -1

    val mboundView1: View
    val mboundView2: ProgressBar

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Int,
        variable: Any?
    ): Boolean {
        return when (localFieldId) {
            0 -> onChangeBankModelLoading(variable, fieldId)
            else -> false
        }
    }

    private fun onChangeBankModelLoading(
        bankModelLoading: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: CartBankViewModel? = bankModel
        var loading = false
        val loadingFlags = dirtyFlags and 7L
        if (loadingFlags != 0L) {
            val loadingLiveData = viewModel?.loading
            // Observed under local id 0, matching the branch in onFieldChange. The same value then
            // goes to setVisible for both views, so loading true passes true for mboundView1 and
            // mboundView2.
            observeLiveData(0, loadingLiveData)
            loading = BindingBase.safeUnbox(loadingLiveData?.value)
        }
        if (loadingFlags != 0L) {
            ViewBindingAdapter.setVisible(mboundView1, loading)
            ViewBindingAdapter.setVisible(mboundView2, loading)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.cart_payu_bank_recycler, 3)
        }
    }

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        mboundView1 = bindings[1] as View
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as ProgressBar
        mboundView2.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Called last so executeBindings finds both view fields assigned.
        invalidateAll()
    }
}
