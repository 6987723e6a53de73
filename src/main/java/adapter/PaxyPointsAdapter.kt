/*
 * Each row is a two-line TextView; setting items or selectedPoint rebinds every row through
 * notifyDataSetChanged.
 */
package adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.PaxyPoint

/** The Paxy points' rows (name, address, postal code and city); a tap hands the point to [onPointClick]. */
class PaxyPointsAdapter : RecyclerView.Adapter<PaxyPointsAdapter.ViewHolder>() {

    /**
     * Defaults to a no-op, so taps before a listener is set do nothing.
     */
    var onPointClick: (PaxyPoint) -> Unit = {}

    var items: List<PaxyPoint> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }

    var selectedPoint: PaxyPoint? = null
        set(value) { field = value; notifyDataSetChanged() }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val point = items[position]
        holder.text.text = "${point.name}\n${point.address}, ${point.postcode} ${point.city}"
        // Rows are matched to the selection by sap, not by identity, so a point from a reloaded
        // list with the same sap as selectedPoint still shows bold.
        holder.text.setTypeface(null, if (point.sap == selectedPoint?.sap) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setOnClickListener { onPointClick(point) }
    }
}
