/*
 * Shows each label/value pair as one text row.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The product page's detailed information (declared nowhere; written from ProductAdapter): "label: value" a row. */
class ProductDetailedInfoAdapter : RecyclerView.Adapter<ProductDetailedInfoAdapter.Holder>() {
    /**
     * Setting this does not notify the adapter, so callers must notify after replacing it or the
     * list keeps its old rows.
     */
    var items: List<Pair<String, String>> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (label, value) = items[position]
        // For example, ("Material", "Cotton") shows "Material: Cotton".
        holder.text.text = "$label: $value"
    }
}
