package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import images.ImageSizes

/**
 * The loyalty points an order earns, one row each (declared nowhere; written from the checkout summary's call): its
 * label and points, the text at [textSizeSp]; [imageSize] is the size its icons would be asked in.
 */
class LoyaltyPointsAdapter(private val imageSize: ImageSizes, private val textSizeSp: Int) :
    ListAdapter<LoyaltyPointsAdapter.Item, LoyaltyPointsAdapter.Holder>(Diff) {

    data class Item(val label: String, val points: Int, val imageUrl: String? = null)

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { textSize = textSizeSp.toFloat() })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = "${item.label}: ${item.points}"
    }

    private object Diff : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.label == newItem.label
        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }
}
