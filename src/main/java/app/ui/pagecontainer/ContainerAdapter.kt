package app.ui.pagecontainer

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.PageElement

/**
 * The "play with colours" row's two lists (an R8 merge that no file declared; written from PageContainerCarouselHolder's
 * calls), chosen by [kind]: 1, the pages, one image a page of the URLs in [payload], a tap running [content];
 * 0, the colours, the elements in [content] each by its title, a tap handing the element to [payload].
 * Images are not drawn.
 */
class ContainerAdapter(private val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var content: Any? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var payload: Any? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val items: List<*>
        get() = (if (kind == 1) payload else content) as? List<*> ?: emptyList<Any>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            if (kind == 1) ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else TextView(parent.context).apply {
                val padding = (8 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            }
        ) {}

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (kind == 1) {
            holder.itemView.setOnClickListener { (content as? () -> Any?)?.invoke() }
        } else {
            val element = items[position] as PageElement
            (holder.itemView as TextView).text = element.title ?: element.elementName
            holder.itemView.setOnClickListener { (payload as? (PageElement) -> Any?)?.invoke(element) }
        }
    }
}
