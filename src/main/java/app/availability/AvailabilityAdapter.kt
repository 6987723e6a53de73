/*
 * Binds one kind of availability row, chosen once by the constructor's viewType rather than per
 * position: 0 renders a Regulation with Compose, 1 a String label through data binding, and any
 * other value a Showroom. items must be set through submit, and onItemClick assigned before a row
 * is clicked, because both are lateinit and reading either earlier throws. Label and showroom rows
 * forward their bound item to onItemClick.
 */
package app.availability

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.availability.showrooms.ShowroomViewHolder
import app.availability3.BindingViewHolder
import androidx.databinding.DataBindingUtil as BindingInflater
import app.databinding.ProductLabelBinding
import app.databinding.ShowroomAvailabilityBinding
import app.ui.recycler.BaseAdapter
import app.ui.recycler.BaseViewHolder
import com.renneno.ecommerce.data.api.models.Regulation
import com.renneno.ecommerce.data.api.models.Showroom
import pl.com.renneno.ecommerce.R

class AvailabilityAdapter(
    val viewType: Int,
) : BaseAdapter() {
    /**
     * Every element must have the type the viewType expects (Regulation, String or Showroom), or
     * the cast in onBindViewHolder throws.
     */
    lateinit var items: List<Any>

    lateinit var onItemClick: Function1<Any, Unit>

    /** Shows [list] in place of the rows shown (the availability sheet's list, as its view model gives them). */
    fun submit(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * item is the adapter position and indexes items.
     */
    override fun onBindViewHolder(h: BaseViewHolder, item: Int) {
        when (viewType) {
            0 -> {
                val holder = h as RegulationViewHolder
                val regulation: Regulation = items[item] as Regulation
                // Each bind replaces the ComposeView's content, so a recycled holder shows only
                // the regulation at its new position.
                holder.composeView.setContent {
                    RegulationContents(regulation, this@AvailabilityAdapter)
                }
            }

            1 -> {
                val itemText = items[item] as String
                val binding: ProductLabelBinding = (h as BindingViewHolder).binding
                binding.item = itemText
                // Mark the bound value as changed so the next binding pass picks it up.
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 1L
                }
                binding.notifyPropertyChanged(49)
                // requestRebind followed by executeBindings applies the new value immediately, so
                // the row's views are current before the click listener is attached.
                binding.requestRebind()
                binding.executeBindings()
                binding.root.setOnClickListener { onItemClick(itemText) }
            }

            else -> {
                val showroom: Showroom = items[item] as Showroom
                val showroomBinding: ShowroomAvailabilityBinding = (h as ShowroomViewHolder).binding
                showroomBinding.showroom = showroom
                synchronized(showroomBinding) {
                    showroomBinding.dirtyFlags = showroomBinding.dirtyFlags or 1L
                }
                showroomBinding.notifyPropertyChanged(62)
                showroomBinding.requestRebind()
                showroomBinding.executeBindings()
                // Only the third label reacts to clicks; the rest of the showroom row does not.
                showroomBinding.thirdLabel.setOnClickListener { onItemClick(showroom) }
            }
        }
    }

    /**
     * The second parameter is ignored; every holder follows the constructor's viewType, matching
     * the choice made in onBindViewHolder.
     */
    public override fun onCreateViewHolder(viewGroup: ViewGroup, item: Int): BaseViewHolder {
        return when (viewType) {
            0 -> RegulationViewHolder(ComposeView(viewGroup.getContext()))
            // attachToRoot is false because the RecyclerView attaches the inflated row itself.
            1 -> BindingViewHolder(
                BindingInflater.inflate(
                    LayoutInflater.from(viewGroup.getContext()),
                    R.layout.item_availability_search,
                    viewGroup,
                    false,
                ) as ProductLabelBinding,
            )

            else -> ShowroomViewHolder(
                BindingInflater.inflate(
                    LayoutInflater.from(viewGroup.getContext()),
                    R.layout.item_availability_showroom,
                    viewGroup,
                    false,
                ) as ShowroomAvailabilityBinding,
            )
        }
    }
}
