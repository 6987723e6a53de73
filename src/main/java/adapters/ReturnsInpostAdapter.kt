package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import observers.ItemsAdapter

/** The returns InPost steps' city hints (declared nowhere; written from their calls, also the older screen's [adapters.CityAdapter]): a row a city, a tap picks it. */
class ReturnsInpostAdapter(private val kind: Int = 0) : RecyclerView.Adapter<ReturnsInpostAdapter.Holder>(), ItemsAdapter {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var items: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClick: (String) -> Unit = {}

    /** The older returns InPost screen's name for [onItemClick]. */
    var clickListener by this::onItemClick

    @Suppress("UNCHECKED_CAST")
    override fun setAll(items: List<Any?>) {
        this.items = items.filterIsInstance<String>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val city = items[position]
        holder.text.text = city
        holder.text.setOnClickListener { onItemClick(city) }
    }
}
