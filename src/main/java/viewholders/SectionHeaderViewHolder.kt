/*
 * Wraps an inflated section header binding as a recycler row. Its companion's from builds one for
 * a parent.
 */
package viewholders

import ai.priledex.obfs.providers.GenericFileBubbleProvider
import ai.priledex.providers.ChatStoreProviderA
import android.view.ViewGroup
import app.ui.base.BaseViewHolder
import databinding.SectionHeaderBinding

/** The header above a group of messages: its author and date. */
internal class SectionHeaderViewHolder(val binding: SectionHeaderBinding) : BaseViewHolder(binding.root) {
    /**
     * Both values are made by their provider object on first read, then kept for the holder's
     * life.
     */
    val colors by lazy(ChatStoreProviderA)
    val styler by lazy(GenericFileBubbleProvider)

    companion object {
        fun from(parent: ViewGroup) = SectionHeaderViewHolder(SectionHeaderBinding.inflate(parent))
    }
}
