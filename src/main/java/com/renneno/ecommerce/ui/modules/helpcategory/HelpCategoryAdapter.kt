package com.renneno.ecommerce.ui.modules.helpcategory

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Help
import pl.com.renneno.ecommerce.R

/**
 * Rows of a help category: a question, tapped to show or hide its answer. The answer of the question [contactLinkId]
 * holds the link to the contact form, so its links can be tapped.
 */
class HelpCategoryAdapter : RecyclerView.Adapter<HelpCategoryAdapter.Holder>() {

    var categories: List<Help> = emptyList()

    var contactLinkId: Int = 0

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val question: TextView = view.findViewById<TextView>(R.id.helpQuestion)!!
        val answer: TextView = view.findViewById<TextView>(R.id.helpAnswer)!!
    }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_help_category, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val help = categories[position]
        holder.question.text = help.question
        holder.answer.text = HtmlCompat.fromHtml(help.answer, HtmlCompat.FROM_HTML_MODE_COMPACT)
        holder.answer.movementMethod = if (help.id == contactLinkId) LinkMovementMethod.getInstance() else null
        holder.answer.visibility = View.GONE
        holder.question.setOnClickListener {
            holder.answer.visibility = if (holder.answer.visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }
}
