package com.renneno.ecommerce.ui.modules.configurator

import android.graphics.Typeface
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.ConfiguratorProduct
import com.renneno.ecommerce.data.api.models.ConfiguratorSection
import com.renneno.ecommerce.data.api.models.ConfiguratorTag

/**
 * The configurator's steps (declared nowhere; written from the fragment and its row lambdas): each section's title
 * (a tap opens its info), its tags (bold when chosen, a tap toggles one) and its products shown under the tags
 * (a tap chooses one, a long press opens its card); [savedStates] keeps a row's scroll state by position.
 */
class ConfiguratorAdapter : ListAdapter<ConfiguratorSection, ConfiguratorAdapter.Holder>(DIFF) {

    var onInfoClick: (ConfiguratorSection) -> Unit = {}
    var onTagSelected: (ConfiguratorTag, Int) -> Unit = { _, _ -> }
    var onProductNavigate: (ConfiguratorProduct) -> Unit = {}
    var onProductSelected: (ConfiguratorProduct, Int) -> Unit = { _, _ -> }

    /** The row lambdas' name of [onProductSelected]. */
    val onProductSelectListener: (ConfiguratorProduct, Int) -> Unit get() = onProductSelected

    val savedStates = mutableMapOf<Int, Parcelable?>()

    class Holder(val view: LinearLayout) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val section = getItem(position)
        val context = holder.view.context
        holder.view.removeAllViews()
        holder.view.addView(TextView(context).apply {
            text = section.title
            setTypeface(typeface, Typeface.BOLD)
            setOnClickListener { onInfoClick(section) }
        })
        val tags = LinearLayout(context)
        section.tagsState.forEach { tag ->
            tags.addView(TextView(context).apply {
                text = tag.title
                isEnabled = tag.enabled
                setTypeface(null, if (tag.selected) Typeface.BOLD else Typeface.NORMAL)
                setPadding(0, 0, 24, 0)
                setOnClickListener { onTagSelected(tag, position) }
            })
        }
        holder.view.addView(tags)
        section.filteredProducts.forEach { product ->
            holder.view.addView(TextView(context).apply {
                text = "${product.title} ${product.price} ${product.currency}"
                setOnClickListener { onProductSelected(product, position) }
                setOnLongClickListener { onProductNavigate(product); true }
            })
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ConfiguratorSection>() {
            override fun areItemsTheSame(oldItem: ConfiguratorSection, newItem: ConfiguratorSection) = oldItem.code == newItem.code
            override fun areContentsTheSame(oldItem: ConfiguratorSection, newItem: ConfiguratorSection) = oldItem == newItem
        }
    }
}

// The names the view model's first commit calls in another form: a product's tags, a tag's value, a product's unit.
internal val ConfiguratorProduct.tags: List<String> get() = tag
internal val ConfiguratorTag.value: String get() = code
internal val ConfiguratorProduct.unit: String get() = currency
