package adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** The lists' item callbacks: [DEFAULT] takes equal items for the same item with the same content. */
object DiffCallbacks {
    val DEFAULT = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
