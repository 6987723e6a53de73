package viewholders

import ai.priledex.chat.controller.ActionButtonHandler
import ai.priledex.obfs.providers.ActionContentProvider
import android.content.Context
import databinding.ActionItemBinding
import recycler.BaseViewHolder
import app.util.DimensionUtils

/**
 * Holds the Views for a particular item.
 */
internal class ActionViewHolder(
  val context: Context,
  val itemBinding: ActionItemBinding,
  val onActionButtonClick: ActionButtonHandler,
) : BaseViewHolder(itemBinding.root) {

  /**
   * Computed eagerly at construction, unlike the lazy members, and fixed for the holder's life.
   */
  val cornerRadiusPx = DimensionUtils.dpToPx(8)

  /**
   * Resolved on first read and cached.
   */
  val content by lazy(ActionContentProvider)
}
