/*
 * Feeds a RecyclerView with the clothes machine's how-to rows from a list of plain items. Each
 * item's class picks a layout, that layout id serves as the view type, and onCreateViewHolder
 * inflates the view type as it is. Only step and address rows get text bound; header, spacer and
 * footer rows show their layouts as inflated. The list starts as whatever the caller passes and is
 * swapped whole by submitList.
 */
package clothesmachinehowto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.welbenix.howto.AddressInstruction
import com.renneno.ecommerce.ui.modules.welbenix.howto.FooterItem
import com.renneno.ecommerce.ui.modules.welbenix.howto.HowToHeader
import com.renneno.ecommerce.ui.modules.welbenix.howto.InstructionItem
import com.renneno.ecommerce.ui.modules.welbenix.howto.SpacerItem
import pl.com.renneno.ecommerce.R

/** Rows of the clothes machine's how-to: heading, steps, the machines' addresses and the closing line; [submitList] replaces them. */
class WelbeNixHowToAdapter(private var items: List<Any>) : RecyclerView.Adapter<WelbeNixHowToAdapter.Holder>() {

    /**
     * A shared list of seven rows: the header, steps 1 and 2, a spacer, steps 3 and 4, then the
     * footer.
     */
    companion object {
        /** The steps without the machines' addresses, shown until the addresses come. */
        val steps: List<Any> = listOf(
            HowToHeader(),
            InstructionItem(R.string.clothes_machine_how_to_instruction_1_header, R.string.clothes_machine_how_to_instruction_1_content),
            InstructionItem(R.string.clothes_machine_how_to_instruction_2_header, R.string.clothes_machine_how_to_instruction_2_content),
            SpacerItem(),
            InstructionItem(R.string.clothes_machine_how_to_instruction_3_header, R.string.clothes_machine_how_to_instruction_3_content),
            InstructionItem(R.string.clothes_machine_how_to_instruction_4_header, R.string.clothes_machine_how_to_instruction_4_content),
            FooterItem()
        )
    }

    /**
     * Each lookup is null on a layout that lacks the id, such as the header, spacer or footer
     * layout, so binding writes through safe calls.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView? = view.findViewById(R.id.howToTitle)
        val message: TextView? = view.findViewById(R.id.howToMessage)
        val details: TextView? = view.findViewById(R.id.howToDetails)
    }

    /**
     * Replaces the rows and rebinds every one of them; no diff is made, so rows change without
     * item animations.
     */
    fun submitList(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * An item of any other class, SpacerItem included, falls to the spacer layout.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is HowToHeader -> R.layout.item_clothes_machine_how_to_header
        is InstructionItem, is AddressInstruction -> R.layout.item_clothes_machine_how_to_instruction
        is FooterItem -> R.layout.item_clothes_machine_how_to_footer
        else -> R.layout.item_clothes_machine_how_to_spacer
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = items[position]) {
            is InstructionItem -> {
                holder.title?.setText(item.titleRes)
                holder.message?.setText(item.msgRes)
                // Visibility is set in both branches because a recycled holder that last showed an
                // address would otherwise keep its details line on a plain step.
                holder.details?.visibility = View.GONE
            }
            is AddressInstruction -> {
                holder.title?.text = item.address.name
                holder.message?.text = "${item.address.street}, ${item.address.city} (${item.address.location})"
                holder.details?.text = item.address.openingTimes
                holder.details?.visibility = View.VISIBLE
            }
        }
    }
}
