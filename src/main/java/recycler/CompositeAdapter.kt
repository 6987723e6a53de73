package recycler

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import coupons.CouponSummaryItem

/** The coupon screen's list: its summary row, then [adapters] (declared nowhere; written from the fragment's call; ConcatAdapter is final). */
@Suppress("FunctionName")
fun CompositeAdapter(summary: CouponSummaryItem, vararg adapters: RecyclerView.Adapter<out RecyclerView.ViewHolder>) =
    ConcatAdapter(summary.adapter, *adapters)
