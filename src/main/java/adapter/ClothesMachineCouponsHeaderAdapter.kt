/*
 * Shows any objects as TextViews of their toString text; rows are diffed by the callback the
 * caller passes, such as DIFF_CALLBACK.
 */
package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The account WelbeNix coupons screen's rows under the coupons (declared nowhere; written from the fragment's calls): each a line of text. */
class ClothesMachineCouponsHeaderAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, ClothesMachineCouponsHeaderAdapter.Holder>(diffCallback) {

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    /**
     * submitList diffs the new list against the current one off the main thread, then updates only
     * the rows that changed.
     */
    fun submit(items: List<Any>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.view.text = getItem(position).toString()
    }

    companion object {
        /**
         * Both checks use equals, so an equal item counts as the same row with unchanged contents.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(a: Any, b: Any) = a == b
            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(a: Any, b: Any) = a == b
        }
    }
}
