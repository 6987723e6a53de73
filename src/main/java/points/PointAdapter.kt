package points

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.MapInpostPoint

/** The older returns InPost screen's lockers (declared nowhere; written from its calls): name and address, a row each. */
class PointAdapter : RecyclerView.Adapter<PointAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var items: List<MapInpostPoint> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val point = items[position]
        holder.text.text = listOfNotNull(point.name, point.addressDetails?.street, point.addressDetails?.city).joinToString(", ")
    }
}
