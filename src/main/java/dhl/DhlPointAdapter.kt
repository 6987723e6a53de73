package dhl

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.DhlPoint

/** A DHL point as the older returns DHL screen lists it: the point and its city. */
data class DhlPointItem(val point: DhlPoint) {
    val city: String get() = point.city.orEmpty()
}

/** The older returns DHL screen's points (declared nowhere; written from its calls): name, address, city; a tap picks one. */
class DhlPointAdapter : ListAdapter<DhlPointItem, DhlPointAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var onDhlPointClick: (DhlPointItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = listOfNotNull(item.point.name, item.point.address, item.point.city).joinToString(", ")
        holder.text.setOnClickListener { onDhlPointClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<DhlPointItem>() {
        override fun areItemsTheSame(oldItem: DhlPointItem, newItem: DhlPointItem) = oldItem.point.id == newItem.point.id
        override fun areContentsTheSame(oldItem: DhlPointItem, newItem: DhlPointItem) = oldItem == newItem
    }
}
