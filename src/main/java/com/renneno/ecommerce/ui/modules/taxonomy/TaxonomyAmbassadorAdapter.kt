/*
 * Shows ambassadors as data-bound rows in a RecyclerView. getItemCount and onBindViewHolder both
 * read the ambassadors list. Assigning a new list does not notify the adapter, so the caller must
 * do that.
 */
package com.renneno.ecommerce.ui.modules.taxonomy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Ambassador
import databinding.SubitemTaxonomyAmbassadorBinding
import listeners.AddressEditClickListener

class TaxonomyAmbassadorAdapter : RecyclerView.Adapter<TaxonomyAmbassadorAdapter.ViewHolder>() {

    var ambassadors = emptyList<Ambassador>()
    /**
     * Both callbacks default to no-ops, so calling them before they are assigned does nothing.
     */
    var onItemExternalLinkClickListener: (String) -> Unit = {}
    var onItemQueryLinkClickListener: (String) -> Unit = {}

    override fun getItemCount() = ambassadors.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ambassador = ambassadors[position]
        holder.binding.apply {
            // The bio holds literal backslash-n pairs; for example, "Coach\nRunner" typed with a
            // real backslash becomes two lines. The copy leaves the list item unchanged, and a
            // null bio stays null.
            vm = ambassador.copy(
                bio = ambassador.bio?.replace("\\n", "\n"),
            )
            // The binding is applied now, so a recycled row never shows the previous ambassador.
            executePendingBindings()
            // The listener receives the original ambassador rather than the edited copy.
            root.setOnClickListener(AddressEditClickListener(ambassador, this@TaxonomyAmbassadorAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding: SubitemTaxonomyAmbassadorBinding =
            SubitemTaxonomyAmbassadorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

        return ViewHolder(binding)
    }

    class ViewHolder(val binding: SubitemTaxonomyAmbassadorBinding) : RecyclerView.ViewHolder(binding.root)
}
