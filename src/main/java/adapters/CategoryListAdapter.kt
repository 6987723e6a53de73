package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import callbacks.ItemDiffCallback
import com.renneno.ecommerce.ui.modules.account.favshowroom.list.FavShowroomItem
import com.renneno.ecommerce.ui.modules.account.favshowroom.search.DisplayName
import pl.com.renneno.ecommerce.R

/**
 * The favourite showroom list's and search's rows (declared nowhere; written from their calls): each store's name and
 * address; a tap opens the store, its heart (marked for a favourite) removes or toggles it. No caller names what
 * [location] sets: it is kept as given.
 */
class CategoryListAdapter(diffCallback: DiffUtil.ItemCallback<FavShowroomItem> = ItemDiffCallback, val location: DisplayName? = null) :
    ListAdapter<FavShowroomItem, CategoryListAdapter.Holder>(diffCallback) {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(items: List<FavShowroomItem>?) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_fav_showroom, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val store = item.store
        holder.itemView.findViewById<TextView>(R.id.fav_showroom_name)!!.text = store.name
        holder.itemView.findViewById<TextView>(R.id.fav_showroom_address)!!.text =
            listOfNotNull(store.street, listOfNotNull(store.postcode, store.city).joinToString(" ")).joinToString(", ")
        holder.itemView.setOnClickListener { item.onOpen(store) }
        holder.itemView.findViewById<View>(R.id.fav_showroom_remove)!!.apply { isSelected = store.favourite == true }.setOnClickListener { item.onRemove(store) }
    }
}
