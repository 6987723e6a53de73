package callbacks

import androidx.recyclerview.widget.DiffUtil
import com.renneno.ecommerce.ui.modules.account.favshowroom.list.FavShowroomItem

/** The favourite showroom rows' diff (declared nowhere; written from the list's call): a row is its store's id. */
object ItemDiffCallback : DiffUtil.ItemCallback<FavShowroomItem>() {
    override fun areItemsTheSame(oldItem: FavShowroomItem, newItem: FavShowroomItem) = oldItem.store.id == newItem.store.id
    override fun areContentsTheSame(oldItem: FavShowroomItem, newItem: FavShowroomItem) = oldItem.store == newItem.store
}
