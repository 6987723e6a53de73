package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.ProductChart

/** The product page's charts (declared nowhere; written from its chart row, which sets [items]): a chart's attribute and value a row. */
class ProductChartAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ProductChart> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chart = items[position]
        (holder.itemView as TextView).text = listOfNotNull(chart.attributeName, chart.value?.toString()).joinToString(": ")
    }
}
