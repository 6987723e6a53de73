package com.renneno.ecommerce.ui.modules.welbenix.coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.WelbeNixCoupon
import pl.com.renneno.ecommerce.R

/**
 * The WelbeNix coupons screen's pages of coupons (declared nowhere; written from the fragment's calls): a row shows the
 * coupon's description, code and value; a tap opens it, ARCHIVE archives it. In merge mode (a long press starts it) a
 * tap chooses a coupon, keyed by its position, in [selectionTracker]. The account version's fragment takes it too (as
 * `adapter.ClothesMachineCouponsAdapter`), with its preferences (either version's; the rows read none) and [setMergeMode].
 */
class WelbeNixCouponsAdapter(@Suppress("UNUSED_PARAMETER") preferencesRepository: Any) :
    PagingDataAdapter<WelbeNixCoupon, WelbeNixCouponsAdapter.Holder>(object : DiffUtil.ItemCallback<WelbeNixCoupon>() {
        override fun areItemsTheSame(a: WelbeNixCoupon, b: WelbeNixCoupon) = a.id == b.id
        override fun areContentsTheSame(a: WelbeNixCoupon, b: WelbeNixCoupon) = a == b
    }) {

    var onItemClick: (WelbeNixCoupon) -> Unit = {}
    var onArchiveClick: (WelbeNixCoupon) -> Unit = {}
    lateinit var selectionTracker: SelectionTracker<*>
    @set:JvmName("putMergeMode")
    var mergeMode = false

    @Suppress("UNCHECKED_CAST")
    private val tracker get() = selectionTracker as SelectionTracker<Long>

    /** Turns merge mode [on] or off (which drops the chosen coupons) and redraws the rows. */
    fun setMergeMode(on: Boolean) {
        mergeMode = on
        if (!on) tracker.clearSelection()
        notifyItemRangeChanged(0, itemCount)
    }

    /** The coupons loaded so far. */
    val currentItems: List<WelbeNixCoupon> get() = snapshot().items

    /** Redraws the rows of [items] for the merge mode. */
    fun updateMergeMode(items: List<WelbeNixCoupon>) = notifyItemRangeChanged(0, items.size)

    /** The ids of the coupons at the chosen [keys]. */
    fun idsOf(keys: List<Long>): List<String> = keys.mapNotNull { snapshot().getOrNull(it.toInt())?.id }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.couponTitle)!!
        val action: Button = view.findViewById<Button>(R.id.couponAction)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_coupon, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val coupon = getItem(position) ?: return
        val key = position.toLong()
        holder.title.text = listOf(coupon.description, coupon.code, coupon.value).joinToString("\n")
        holder.itemView.isActivated = mergeMode && tracker.isSelected(key)
        holder.itemView.setOnClickListener {
            when {
                !mergeMode -> onItemClick(coupon)
                tracker.isSelected(key) -> tracker.deselect(key)
                else -> tracker.select(key)
            }
        }
        holder.itemView.setOnLongClickListener { tracker.select(key); true }
        holder.action.visibility = if (mergeMode) View.GONE else View.VISIBLE
        holder.action.setOnClickListener { onArchiveClick(coupon) }
    }
}
