package ui.pagecontainer

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.PageElement

/**
 * The pages of a slim text banner (BannerHolder): each element's title in its colours. More than one element turns
 * the banner endless (Int.MAX_VALUE pages, going round the elements), which is what makes BannerHolder rotate it.
 */
class BannerAdapter : RecyclerView.Adapter<BannerAdapter.PageHolder>() {
    var items: List<PageElement> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class PageHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
        val defaultTextColors = text.textColors
    }

    /** The element shown at [position] (positions go round the elements). */
    fun itemAt(position: Int): PageElement = items[position % items.size]

    override fun getItemCount() = if (items.size > 1) Int.MAX_VALUE else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    })

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val element = itemAt(position)
        holder.text.text = element.title
        element.textColor?.let(holder.text::setTextColor) ?: holder.text.setTextColor(holder.defaultTextColors)
        element.textBackground?.let(holder.text::setBackgroundColor) ?: holder.text.setBackground(null)
        holder.text.tag = element.id
    }
}
