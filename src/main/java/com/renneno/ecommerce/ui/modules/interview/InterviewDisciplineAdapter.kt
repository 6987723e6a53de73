/*
 * Shows disciplines in a flexbox-laid-out list, two per line, each bound with its discipline and
 * whether the chosen gender is female. Taps report the tapped discipline's id to a replaceable
 * listener.
 */
package com.renneno.ecommerce.ui.modules.interview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.enums.GenderKind
import com.renneno.ecommerce.data.api.models.Discipline
import com.google.android.flexbox.FlexboxLayoutManager
import databinding.ItemInterviewDisciplineBinding

class InterviewDisciplineAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only at bind time, and setting it, like setting disciplines, does not notify the
     * adapter, so the caller must refresh the rows.
     */
    var gender: GenderKind = GenderKind.FEMALE
    var disciplines: List<Discipline> = listOf()
    var onItemClickListener: (Int) -> Unit = {}

    override fun getItemCount() = disciplines.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DisciplineViewHolder).run {
            disciplines[position].also { discipline ->
                bind(discipline, gender == GenderKind.FEMALE)
                // Set again on every bind so a recycled row reports the id of the discipline it
                // now shows.
                binding.root.setOnClickListener {
                    onItemClickListener(
                        discipline.disciplineId
                    )
                }
                // The cast needs the RecyclerView to use a FlexboxLayoutManager; any other layout
                // manager throws ClassCastException here.
                binding.root.layoutParams = (binding.root.layoutParams as FlexboxLayoutManager.LayoutParams).apply {
                    // Even positions start a new line, so positions 0 and 1 share the first line
                    // and 2 and 3 the next; a grow of 1 lets the two split the line's spare width.
                    isWrapBefore = position % 2 == 0
                    flexGrow = 1f
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DisciplineViewHolder(
            ItemInterviewDisciplineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class DisciplineViewHolder(val binding: ItemInterviewDisciplineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(discipline: Discipline, isFemale: Boolean) {
            binding.apply {
                // Qualified because inside apply a bare discipline would name the parameter, not
                // the binding's variable; this.isFemale does the same.
                binding.discipline = discipline
                this.isFemale = isFemale
                // Applies the values at once, so a recycled row is measured with the new content
                // rather than on the next frame.
                executePendingBindings()
            }
        }
    }
}
