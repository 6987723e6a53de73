/*
 * Shows pickup points as CheckedTextView rows. Setting points or selectedPoint redraws the whole
 * list, and a row is checked when its sap equals the selected point's. A tap only reports the
 * point through onPointSelect and never changes selectedPoint, so the caller must set it for the
 * check mark to move.
 */
package pickup

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.DpdPickupPoint

/** The DPD pick-up points' rows (declared nowhere; written from the screen's calls): name, street and city, the chosen one checked; a tap to [onPointSelect]. */
class DpdPickupAdapter : RecyclerView.Adapter<DpdPickupAdapter.Holder>() {

    var points: List<DpdPickupPoint> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }

    var selectedPoint: DpdPickupPoint? = null
        set(value) { field = value; notifyDataSetChanged() }

    var onPointSelect: (DpdPickupPoint) -> Unit = {}

    fun submitPoints(list: List<DpdPickupPoint>?) {
        // A null list shows as an empty one.
        points = list.orEmpty()
    }

    override fun getItemCount() = points.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CheckedTextView(parent.context).apply { setCheckMarkDrawable(android.R.drawable.btn_radio) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val point = points[position]
        holder.row.text = "${point.name}\n${point.street}, ${point.city}"
        // Matching by sap rather than by identity keeps the check on the right row when the same
        // point comes from a newly loaded list.
        holder.row.isChecked = point.sap == selectedPoint?.sap
        // The listener is set again on each bind, so a recycled row reports the point it now
        // shows.
        holder.row.setOnClickListener { onPointSelect(point) }
    }

    class Holder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)
}
