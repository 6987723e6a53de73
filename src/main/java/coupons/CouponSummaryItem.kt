package coupons

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.R

/**
 * The coupon screen's summary row at [index] of its list (declared nowhere; written from the fragment's calls): how many
 * discount codes the customer holds, and in merge mode that the coupons to merge are being chosen.
 */
class CouponSummaryItem(val index: Int) {

    var itemCount: Int = 0
        set(value) {
            field = value
            adapter.notifyItemChanged(index)
        }

    private var mergeMode = false

    fun refreshPayload(mergeMode: Boolean) {
        this.mergeMode = mergeMode
        adapter.notifyItemChanged(index)
    }

    val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val context = holder.itemView.context
            (holder.itemView as TextView).text = if (mergeMode) context.getString(R.string.coupon_summary_merge)
            else context.resources.getQuantityString(
                R.plurals.coupon_summary_codes, this@CouponSummaryItem.itemCount, this@CouponSummaryItem.itemCount
            )
        }

        override fun getItemCount() = 1
    }
}
