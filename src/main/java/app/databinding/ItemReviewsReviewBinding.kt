/*
 * Fills a review row from review: the nickname, the date and the detail text. A null review
 * empties all three. Setting review or calling invalidateAll does nothing by itself, so the views
 * update only when executeBindings runs after the assignment.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.api.models.Review
import pl.com.renneno.ecommerce.R

/** Binding of item_reviews_review (declared nowhere; written from the older reviews adapter): a review's author, date and text. */
class ItemReviewsReviewBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val authorText: TextView = root.findViewById(R.id.reviews_review_author)!!
    val dateText: TextView = root.findViewById(R.id.reviews_review_date)!!
    val detailText: TextView = root.findViewById(R.id.reviews_review_detail)!!

    var review: Review? = null

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        authorText.text = review?.nickname
        // Only what toLocalDate returns is shown, as its toString text; a null createdAt leaves
        // the date empty.
        dateText.text = review?.createdAt?.toLocalDate()?.toString()
        detailText.text = review?.detail
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemReviewsReviewBinding(inflater.inflate(R.layout.item_reviews_review, parent, attachToParent))
    }
}
