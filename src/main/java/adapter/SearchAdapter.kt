/*
 * Shows favourite showroom items held by an AsyncListDiffer; each bind fills the name, the address
 * and the heart's selected state into the inflated row.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.favshowroom.FavShowroomItem
import pl.com.renneno.ecommerce.R

/**
 * The favourite showroom search's rows (declared nowhere; written from the search's calls): each showroom's name and
 * address, and its heart, marked for a favourite, which the item's action toggles. The list goes in through [differ].
 */
class SearchAdapter : RecyclerView.Adapter<SearchAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    val differ = AsyncListDiffer(this, Diff)

    /**
     * Counts the differ's current list, which stays the old list until a submitted diff finishes.
     */
    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_fav_showroom, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = differ.currentList[position]
        val showroom = item.showroom
        holder.itemView.findViewById<TextView>(R.id.fav_showroom_name)!!.text = showroom.name
        // Joins only the parts present: "Main 1", "00-001" and "Warsaw" give "Main 1, 00-001
        // Warsaw"; with no postcode and no city, an empty string still follows the street after a
        // comma.
        holder.itemView.findViewById<TextView>(R.id.fav_showroom_address)!!.text =
            listOfNotNull(showroom.street, listOfNotNull(showroom.postcode, showroom.city).joinToString(" ")).joinToString(", ")
        holder.itemView.findViewById<View>(R.id.fav_showroom_remove)!!.apply {
            isSelected = item.isFavorite
            setOnClickListener { item.onRemove(showroom) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<FavShowroomItem>() {
        /**
         * Rows match by showroom id; a changed favourite flag changes the contents, so toggling
         * the heart rebinds only that row.
         */
        override fun areItemsTheSame(old: FavShowroomItem, new: FavShowroomItem) = old.showroom.id == new.showroom.id
        override fun areContentsTheSame(old: FavShowroomItem, new: FavShowroomItem) =
            old.showroom == new.showroom && old.isFavorite == new.isFavorite
    }
}
