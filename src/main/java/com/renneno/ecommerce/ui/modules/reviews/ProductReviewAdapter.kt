/*
 * Lists a product's reviews under one summary header row. getItemViewType marks position 0 as the
 * header and every later position as a review, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder fills it. Header values come from averageRating and reviewCount, which fall
 * back to 0 when null. All properties are plain fields, so they should be set before the adapter
 * is attached or followed by a notify call.
 */
package com.renneno.ecommerce.ui.modules.reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Review
import listeners.DismissOrAddReviewClickListener
import app.databinding.ItemReviewsHeaderBinding
import app.databinding.ItemReviewsReviewBinding
import java.util.Locale
import kotlin.math.roundToInt

class ProductReviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var reviews: List<Review> = emptyList()
    var averageRating: Float? = null
    var reviewCount: Int? = null
    var onAddReviewClickListener: () -> Unit = {}

    // One extra item for the header
    override fun getItemCount() = reviews.size + 1

    override fun getItemViewType(position: Int): Int {
        // With three reviews the count is 4: position 0 is the header and positions 1 to 3 are
        // reviews.
        return if (position == 0) TYPE_HEADER else TYPE_REVIEW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.apply {
                    // A null averageRating formats as "0.0", matching the zero stars below; 4.25
                    // gives "4.3".
                    ratingText = String.format(Locale.US, "%.1f", averageRating ?: 0f)
                    // Qualified because the binding has its own reviewCount variable, which would
                    // otherwise shadow the adapter's property.
                    reviewCount = this@ProductReviewAdapter.reviewCount ?: 0
                    // Stars are rounded while the text keeps one decimal, so 4.25 shows "4.3" with
                    // 4 stars and 4.5 shows 5 stars.
                    rating = averageRating?.roundToInt() ?: 0
                    executePendingBindings()

                    addReviewButton.setOnClickListener(DismissOrAddReviewClickListener(this@ProductReviewAdapter))
                }
            }
            is ReviewViewHolder -> {
                // Reviews start after the header
                reviews[position - 1].let {
                    holder.binding.apply {
                        review = it
                        executePendingBindings()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                HeaderViewHolder(
                    ItemReviewsHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_REVIEW -> {
                ReviewViewHolder(
                    ItemReviewsReviewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalStateException()
        }
    }

    class HeaderViewHolder(val binding: ItemReviewsHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ReviewViewHolder(val binding: ItemReviewsReviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_HEADER = 1
        const val TYPE_REVIEW = 2
    }
}
