package productinfo

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Review

/** The product page's reviews (declared nowhere; written from ProductAdapter): a review's author and text a row. */
class ProductReviewsAdapter : RecyclerView.Adapter<ProductReviewsAdapter.Holder>() {
    var items: List<Review> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val review = items[position]
        holder.text.text = listOfNotNull(review.nickname, review.detail).joinToString("\n")
    }
}
