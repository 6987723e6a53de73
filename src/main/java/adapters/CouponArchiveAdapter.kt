/*
 * Binds two kinds of archive rows into one layout and hands each click straight back to the
 * callbacks the item carries. Holders are recycled between the two kinds, so each branch sets the
 * title listener and the delete button's visibility itself.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart5.AppPreferences
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.modules.account.coupon.archive.CouponArchiveItem
import com.renneno.ecommerce.ui.modules.account.coupon.archive.DiscountCodeItem
import com.renneno.ecommerce.ui.modules.account.coupon.archive.WelbeNixCouponItem

/** Rows of the coupon archive: a discount code (its code opens its popup; restore, delete) or a machine coupon (restore). */
class CouponArchiveAdapter(val preferencesRepository: AppPreferences) :
    ListAdapter<CouponArchiveItem, CouponArchiveAdapter.Holder>(object : DiffUtil.ItemCallback<CouponArchiveItem>() {
        /**
         * Items are compared by identity, so a new list built from new item objects replaces every
         * row instead of moving it.
         */
        override fun areItemsTheSame(a: CouponArchiveItem, b: CouponArchiveItem) = a === b
        /**
         * Contents never count as equal, so every item matched by identity is rebound on each
         * submit.
         */
        override fun areContentsTheSame(a: CouponArchiveItem, b: CouponArchiveItem) = false
    }) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.archiveTitle)!!
        val unarchive: Button = view.findViewById<Button>(R.id.archiveUnarchive)!!
        val delete: Button = view.findViewById<Button>(R.id.archiveDelete)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_archive, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is DiscountCodeItem -> {
                holder.title.text = item.discountCode.code
                holder.title.setOnClickListener { item.onCodeClicked(item.discountCode) }
                holder.unarchive.setOnClickListener { item.onUnarchive() }
                // It is shown again here because a recycled coupon row leaves it GONE.
                holder.delete.visibility = View.VISIBLE
                holder.delete.setOnClickListener { item.onDelete() }
            }
            is WelbeNixCouponItem -> {
                holder.title.text = item.coupon.description
                // This clears a listener left by a discount-code row that used this holder before.
                holder.title.setOnClickListener(null)
                holder.unarchive.setOnClickListener { item.onUnarchive() }
                // Its old listener stays, but a GONE button cannot be tapped.
                holder.delete.visibility = View.GONE
            }
        }
    }
}
