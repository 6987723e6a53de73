/*
 * Renders a mixed list of RegulationItem rows in one RecyclerView using four row layouts: a header
 * and three kinds of regulation element. Each item's type supplies the integer view type,
 * onCreateViewHolder turns that integer back into the matching holder, and onBindViewHolder
 * dispatches on the holder class to fill in the title. Element rows get a
 * RegulationElementClickListener built from this adapter, the element and an integer that differs
 * per row kind.
 */
package com.renneno.ecommerce.ui.modules.regulationsgroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.RegulationElement
import common.RegulationBinding
import common.RegulationGroupBinding
import common.RegulationGroupInactiveBinding
import common.RegulationHeaderBinding
import listitems.RegulationElementClickListener
import listitems.RegulationItem

class RegulationsGroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These integers are what RecyclerView sees as view types, and they must stay distinct so each
     * one maps back to a single holder in onCreateViewHolder.
     */
    enum class ViewType(val viewType: Int) {
        HEADER(1),
        ACTIVE(2),
        INACTIVE(3),
        OTHER(4)
    }

    class HeaderViewHolder(val binding: RegulationHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class ActiveViewHolder(val binding: RegulationBinding) : RecyclerView.ViewHolder(binding.root)

    class InactiveViewHolder(val binding: RegulationGroupInactiveBinding) : RecyclerView.ViewHolder(binding.root)

    class OtherViewHolder(val binding: RegulationGroupBinding) : RecyclerView.ViewHolder(binding.root)

    var items: MutableList<RegulationItem> = mutableListOf()

    var headerTitle: String = ""

    var headerSubtitle: String = ""

    var onRegulationElementClick: (RegulationElement) -> Unit = {}

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type outside the four enum values throws IllegalStateException, so every item
        // type must come from ViewType.
        return when (viewType) {
            ViewType.HEADER.viewType -> HeaderViewHolder(RegulationHeaderBinding.inflate(inflater, parent, false))
            ViewType.ACTIVE.viewType -> ActiveViewHolder(RegulationBinding.inflate(inflater, parent, false))
            ViewType.INACTIVE.viewType -> InactiveViewHolder(RegulationGroupInactiveBinding.inflate(inflater, parent, false))
            ViewType.OTHER.viewType -> OtherViewHolder(RegulationGroupBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HeaderViewHolder -> holder.binding.apply {
                // Header rows must carry a non-null header and element rows a non-null element,
                // otherwise the !! throws.
                setTitle(item.header!!)
                // Applies the pending binding now so the row already shows its title when
                // RecyclerView measures it.
                executePendingBindings()
            }
            is ActiveViewHolder -> holder.binding.apply {
                val regulationElement = item.element!!
                setTitle(regulationElement.title)
                executePendingBindings()
                // Active rows pass 1, inactive rows 2 and other rows 0 to the listener, along with
                // this adapter and the element.
                root.setOnClickListener(RegulationElementClickListener(this@RegulationsGroupAdapter, regulationElement, 1))
            }
            is InactiveViewHolder -> holder.binding.apply {
                val regulationElement = item.element!!
                setTitle(regulationElement.title)
                executePendingBindings()
                root.setOnClickListener(RegulationElementClickListener(this@RegulationsGroupAdapter, regulationElement, 2))
            }
            is OtherViewHolder -> holder.binding.apply {
                val regulationElement = item.element!!
                setTitle(regulationElement.title)
                executePendingBindings()
                root.setOnClickListener(RegulationElementClickListener(this@RegulationsGroupAdapter, regulationElement, 0))
            }
        }
    }

}
