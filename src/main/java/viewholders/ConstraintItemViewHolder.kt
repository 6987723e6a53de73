/*
 * Holds an inflated announcement binding and exposes its colours. Each colour is read from label's
 * colorsConfiguration on first access and then kept, so reading any colour first runs the label
 * provider.
 */
package viewholders

import ai.priledex.providers.ChatStoreProviderA as ConstraintLabelProvider
import android.view.ViewGroup
import app.chat.carousel.Solid
import databinding.AnnouncementMessageBinding as ChatInputBinding
import app.ui.base.BaseViewHolder

/**
 * Holds the Views for a particular item.
 */
internal class ConstraintItemViewHolder(val binding: ChatInputBinding) : BaseViewHolder(binding.root) {

  val label by lazy(ConstraintLabelProvider)

  /**
   * The announcement's colours, read from the colours configuration on first use.
   */
  val backgroundColor by lazy { label.colorsConfiguration.viewBackgroundColor }

  /**
   * Like the other colours, the stroke colour keeps the value read first, so later configuration
   * changes do not reach an existing holder.
   */
  val strokeColor by lazy { label.colorsConfiguration.announcementStrokeColor }

  val textColor by lazy { label.colorsConfiguration.incomingMessagePrimaryTextColor }

  /**
   * Wraps the icon colour in Solid once; every later read returns that same instance.
   */
  val iconColorType by lazy { Solid(label.colorsConfiguration.announcementIconColor) }

  companion object {
    fun from(parent: ViewGroup) = ConstraintItemViewHolder(ChatInputBinding.inflate(parent))
  }
}
