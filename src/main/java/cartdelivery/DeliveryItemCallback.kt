package cartdelivery

import androidx.recyclerview.widget.DiffUtil
import com.renneno.ecommerce.data.api.models.CartProduct

/** The other delivery screen's cart rows: the same row by its id, unchanged when equal. */
object DeliveryItemCallback : DiffUtil.ItemCallback<CartProduct>() {
    override fun areItemsTheSame(oldItem: CartProduct, newItem: CartProduct) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CartProduct, newItem: CartProduct) = oldItem == newItem
}
