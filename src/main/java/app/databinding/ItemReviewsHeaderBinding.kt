/*
 * Puts the reviews summary into three of its four views: executeBindings copies ratingText, rating
 * and reviewCount into them. Assigning these fields schedules nothing and invalidateAll is empty,
 * so the views change only when executeBindings is run. The add button gets no click listener
 * here.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of item_reviews_header (declared nowhere; written from the older reviews adapter): the average, its stars, the count and "Add a review". */
class ItemReviewsHeaderBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val ratingValue: TextView = root.findViewById(R.id.reviews_header_rating)!!
    val ratingStars: RatingBar = root.findViewById(R.id.reviews_header_stars)!!
    val countText: TextView = root.findViewById(R.id.reviews_header_count)!!
    val addReviewButton: Button = root.findViewById(R.id.reviews_header_add)!!

    var ratingText: String? = null
    var reviewCount: Int? = null
    var rating: Int? = null

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        ratingValue.text = ratingText
        // A null rating shows zero stars; a rating of 4 becomes 4.0f on the bar.
        ratingStars.rating = (rating ?: 0).toFloat()
        // The count is used twice, as the quantity that picks the plural form and as the number
        // formatted into it. So 1 and 5 can pick different wordings, each printing its own number,
        // and a null count is treated as 0.
        countText.text = root.resources.getQuantityString(R.plurals.reviews_header_count, reviewCount ?: 0, reviewCount ?: 0)
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemReviewsHeaderBinding(inflater.inflate(R.layout.item_reviews_header, parent, attachToParent))
    }
}
