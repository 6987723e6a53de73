/*
 * Shows quick reply buttons as QuickButtonView rows, each tap reporting its button to onItemClick.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.carousel.QuickButtonView
import app.chat.messages.QuickButton

/** The quick replies under a message, one QuickButtonView each; a tap goes to [onItemClick]. */
internal class QuickButtonsAdapter : RecyclerView.Adapter<QuickButtonsAdapter.ButtonViewHolder>() {
    /**
     * A public mutable list that sends no change notice of its own, so edits show only after a
     * notify call on the adapter.
     */
    val items = ArrayList<Any?>()
    var onItemClick: (QuickButton) -> Unit = {}

    class ButtonViewHolder(val view: QuickButtonView) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ButtonViewHolder(QuickButtonView(parent.context))

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        // Entries are held as Any? and cast here, so each one must be a QuickButton or binding
        // throws ClassCastException.
        val button = items[position] as QuickButton
        holder.view.buttonText = button.title
        holder.view.setOnClickListener { onItemClick(button) }
    }
}
