package pagecontainer

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExternalLinkBinding
import app.ui.pagecontainer.ExternalLink

/** An external link row (written from PageContainerAdapter's calls): its underlined title opens the link. */
class ExternalLinkViewHolder(val binding: ExternalLinkBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ExternalLink) {
        binding.pageContainer = item.container
        binding.invalidateAll()
        binding.executePendingBindings()
        binding.titleView.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        binding.titleView.setOnClickListener { item.onButtonClick(item.container) }
    }
}
