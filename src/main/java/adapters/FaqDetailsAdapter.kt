/*
 * Shows each help entry's question and answer, matching entries by id and redrawing an entry when
 * its contents compare unequal.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.models.Help

/** Rows of the FAQ details: a question and its answer (HTML where the view model marked it so). */
class FaqDetailsAdapter : ListAdapter<Help, FaqDetailsAdapter.Holder>(object : DiffUtil.ItemCallback<Help>() {
    override fun areItemsTheSame(a: Help, b: Help) = a.id == b.id
    /**
     * Uses Help's equals, so a row is rebound whenever that reports a difference.
     */
    override fun areContentsTheSame(a: Help, b: Help) = a == b
}) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder, and a layout without these ids fails when the
         * holder is created.
         */
        val question: TextView = view.findViewById<TextView>(R.id.faqQuestion)!!
        val answer: TextView = view.findViewById<TextView>(R.id.faqAnswer)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_faq_details, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val help = getItem(position)
        holder.question.text = help.question
        // Compact mode separates block elements with single line breaks, while plain answers are
        // set exactly as given.
        holder.answer.text = if (help.isHtml) HtmlCompat.fromHtml(help.answer, HtmlCompat.FROM_HTML_MODE_COMPACT) else help.answer
    }
}
