package adapters

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.MeestDeliveryPoint

/** The Meest points' rows (declared nowhere; written from the screen's calls): name and address, the chosen one checked; a tap to [markerClickListener]. */
class CartMeestPointAdapter : RecyclerView.Adapter<CartMeestPointAdapter.Holder>() {

    private var items: List<MeestDeliveryPoint> = emptyList()
    private var selected: MeestDeliveryPoint? = null
    var markerClickListener: (MeestDeliveryPoint) -> Unit = {}
    /** The delivery method the points are chosen for. */
    var selectedMethodId: String? = null

    fun setItems(list: List<MeestDeliveryPoint>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    fun setSelectedPoint(point: MeestDeliveryPoint?) {
        selected = point
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CheckedTextView(parent.context).apply { setCheckMarkDrawable(android.R.drawable.btn_radio) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val point = items[position]
        holder.row.text = "${point.name}\n${point.street.orEmpty()} ${point.houseNumber.orEmpty()}, ${point.city.orEmpty()}"
        holder.row.isChecked = point.sap == selected?.sap
        holder.row.setOnClickListener { markerClickListener(point) }
    }

    class Holder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)
}
