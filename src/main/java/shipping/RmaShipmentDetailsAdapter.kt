/*
 * Lists pick-up time slots, one per row, in the platform's simple_list_item_1 TextView. Each row
 * joins the slot's from and to with " - ", so a slot from 10:00 to 12:00 reads "10:00 - 12:00".
 * ListAdapter diffs new lists with the callback given to the constructor.
 */
package shipping

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.time.RmaTimeUiModel

/** The other version's shipment details' rows (declared nowhere; written from the fragment's call): the pick-up slots, "from - to". */
class RmaShipmentDetailsAdapter(diffCallback: DiffUtil.ItemCallback<RmaTimeUiModel>) :
    ListAdapter<RmaTimeUiModel, RmaShipmentDetailsAdapter.ViewHolder>(diffCallback) {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val slot = getItem(position)
        holder.text.text = "${slot.from} - ${slot.to}"
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RmaTimeUiModel>() {
            // Two slots are the same item only when both from and to match.
            override fun areItemsTheSame(oldItem: RmaTimeUiModel, newItem: RmaTimeUiModel) =
                oldItem.from == newItem.from && oldItem.to == newItem.to

            override fun areContentsTheSame(oldItem: RmaTimeUiModel, newItem: RmaTimeUiModel) = areItemsTheSame(oldItem, newItem)
        }
    }
}
