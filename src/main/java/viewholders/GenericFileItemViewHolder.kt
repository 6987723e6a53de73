/*
 * Pairs an inflated generic-file binding with retry and open-or-download handlers, and builds
 * tinted loading indicators for file messages. As a data class, equality and toString cover only
 * the four constructor values, not the lazy fields. ItemClickListener casts to this holder for
 * mode 11 and passes the item as a GenericFileMessage to the open-or-download handler.
 */
package viewholders

import ai.priledex.chat.controller.FileDownloadHandler
import ai.priledex.chat.controller.ItemClickHandler
import ai.priledex.obfs.providers.GenericFileBubbleProvider
import ai.priledex.providers.ChatStoreProviderA as GenericFileColorsProvider
import android.view.ViewGroup
import ai.priledex.providers.ThemeStoreProvider
import android.content.Context
import android.content.res.ColorStateList
import android.widget.ProgressBar
import app.chat3.MessageBubbleLayout
import app.config.ColorsConfigProvider
import databinding.GenericFileBinding
import app.chat.messages.SelfAuthor as AuthorConstants
import app.chat.messages.GenericFileMessage
import app.ui.base.BaseViewHolder

/**
 * Holds the Views for a particular file item.
 */
internal data class GenericFileItemViewHolder(
  val context: Context,
  val binding: GenericFileBinding,
  val onRetryButtonClick: ItemClickHandler,
  val onOpenOrDownloadGenericFileButtonClick: FileDownloadHandler,
) : BaseViewHolder(binding.root) {

  /**
   * Built by the provider on first read and then reused.
   */
  val colors: ColorsConfigProvider by lazy(GenericFileColorsProvider)

  val strings by lazy(ThemeStoreProvider)

  val styler: MessageBubbleLayout by lazy(GenericFileBubbleProvider)

  /**
   * Returns a new, unattached indeterminate ProgressBar each call; the caller must place it in a
   * layout.
   */
  fun createProgressBar(message: GenericFileMessage): ProgressBar {
    // Reading styler here forces its lazy initialization even though the value is not otherwise
    // used.
    val messageBubbleLayout: MessageBubbleLayout = styler

    val colorsConfigProvider: ColorsConfigProvider = colors

    val progressIndicatorColor =
      if (message.author == AuthorConstants) {
        colorsConfigProvider.colorsConfiguration.primaryProgressColor
      } else {
        colorsConfigProvider.colorsConfiguration.secondaryProgressColor
      }

    return ProgressBar(context).apply {
      isIndeterminate = true
      // valueOf applies the one colour to every view state.
      indeterminateTintList = ColorStateList.valueOf(progressIndicatorColor)
    }
  }

  companion object {
    /**
     * The parameters arrive with the download handler first but are reordered to match the
     * constructor, so keep the named order when editing.
     */
    fun from(parent: ViewGroup, onOpenOrDownloadGenericFileButtonClick: FileDownloadHandler, onRetryButtonClick: ItemClickHandler) = GenericFileItemViewHolder(parent.context, GenericFileBinding.inflate(parent), onRetryButtonClick, onOpenOrDownloadGenericFileButtonClick)
  }
}
