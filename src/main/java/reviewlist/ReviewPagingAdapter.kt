package reviewlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Review
import app.databinding.ItemReviewsReviewBinding

/** The older reviews screen's paged reviews (declared nowhere; written from its fragment): each review's author, date and text. */
class ReviewPagingAdapter(callback: DiffUtil.ItemCallback<Review>) : PagingDataAdapter<Review, ReviewPagingAdapter.Holder>(callback) {

    class Holder(val binding: ItemReviewsReviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemReviewsReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.review = getItem(position)
        holder.binding.executePendingBindings()
    }
}

/** The reviews screen's item comparisons: the header's (one header, equal when its contents are) and a review's (by its id). */
object ReviewDiffCallback {
    val HEADER = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = true
        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
    val REVIEW = object : DiffUtil.ItemCallback<Review>() {
        override fun areItemsTheSame(oldItem: Review, newItem: Review) = oldItem.reviewId == newItem.reviewId
        override fun areContentsTheSame(oldItem: Review, newItem: Review) = oldItem == newItem
    }
}
