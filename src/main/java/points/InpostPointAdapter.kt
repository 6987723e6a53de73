/*
 * Lists InPost lockers: ListAdapter diffs each submitted list with the given callback, and each
 * row shows its converted point and reports taps to onItemClick.
 */
package points

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.MapInpostPoint
import com.renneno.ecommerce.ui.modules.cart.delivery.inpost.CartInpostViewModel
import app.databinding.ItemCartInpostBinding

/** The newer InPost screen's lockers (declared nowhere; written from its calls): a row each, as the older screen's rows; a tap to [onItemClick]. */
class InpostPointAdapter(diff: DiffUtil.ItemCallback<MapInpostPoint>, private val kind: Int) :
    ListAdapter<MapInpostPoint, InpostPointAdapter.Holder>(diff) {

    /**
     * No-op until set; the click lambda reads it at tap time, so a later assignment still applies
     * to rows already bound.
     */
    var onItemClick: (MapInpostPoint) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCartInpostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.point = CartInpostViewModel.toInpostPoint(item)
        // Applies the point at once, so a recycled row never briefly shows its previous locker.
        holder.binding.executePendingBindings()
        // Set again on each bind so a recycled row reports the item it now shows.
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }

    class Holder(val binding: ItemCartInpostBinding) : RecyclerView.ViewHolder(binding.root)
}
