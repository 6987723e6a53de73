package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import loyaltyitems.LoyaltyHeaderItem
import loyaltyitems.LoyaltyOrderItem
import pl.com.renneno.ecommerce.R

/**
 * The subscription's payment history list (declared nowhere; written from its caller): the header's title, then each
 * subscription order by its number.
 */
class OrdersAdapter : ListAdapter<Any, OrdersAdapter.Holder>(object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            LoyaltyHeaderItem -> holder.text.setText(R.string.loyalty_subscription_history_title)
            is LoyaltyOrderItem -> holder.text.text =
                holder.text.context.getString(R.string.loyalty_subscription_history_order, item.order.incrementId)
        }
    }
}
