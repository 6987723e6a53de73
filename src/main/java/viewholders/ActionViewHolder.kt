/*
 * Bundles an action item binding, the parent's context and the action-button handler, plus a
 * spacing value and a styler built on first use.
 */
package viewholders

import ai.priledex.chat.controller.ActionButtonHandler
import ai.priledex.obfs.providers.GenericFileBubbleProvider as ActionContentProvider
import android.view.ViewGroup
import android.content.Context
import databinding.ActionItemBinding
import app.ui.base.BaseViewHolder
import app.util.DimensionUtils

/**
 * Holds the Views for a particular item.
 */
internal class ActionViewHolder(
  val context: Context,
  val binding: ActionItemBinding,
  val onActionButtonClick: ActionButtonHandler,
) : BaseViewHolder(binding.root) {

  /**
   * Computed once at construction, unlike the lazy styler, so the conversion must be usable then.
   */
  val itemSpacing = DimensionUtils.dpToPx(8)

  val styler by lazy(ActionContentProvider)

  companion object {
    fun from(parent: ViewGroup, onActionButtonClick: ActionButtonHandler) = ActionViewHolder(parent.context, ActionItemBinding.inflate(parent), onActionButtonClick)
  }
}
