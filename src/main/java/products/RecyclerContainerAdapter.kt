package products

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.PageElement

/** The elements of a page row's carousel (the titled carousel, stylization, play with colours): each by its title; a tap hands it on. */
class RecyclerContainerAdapter : RecyclerView.Adapter<RecyclerContainerAdapter.ElementHolder>() {
    var items: List<PageElement> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onItemClick: (PageElement) -> Unit = {}

    class ElementHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ElementHolder(TextView(parent.context).apply {
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    })

    override fun onBindViewHolder(holder: ElementHolder, position: Int) {
        val element = items[position]
        holder.title.text = element.title ?: element.elementName
        holder.title.setOnClickListener { onItemClick(element) }
    }
}
