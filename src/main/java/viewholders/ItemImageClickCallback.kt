package viewholders

import android.view.View
import app.chat.messages.ImageFileMessage

/**
 * Click listener of an image message: passes the [app.chat.messages.ImageFileMessage] and its file URL to the holder's image click handler.
 */
internal class ItemImageClickCallback private constructor(
  private val mode: Int,
  private val holder: ImageFileItemViewHolder,
  private val item: ImageFileMessage,
) : View.OnClickListener {

  /**
   * The argument order selects the mode: item first gives mode 0, holder first gives mode 1.
   */
  constructor(item: ImageFileMessage, holder: ImageFileItemViewHolder) : this(0, holder, item)

  constructor(holder: ImageFileItemViewHolder, item: ImageFileMessage) : this(1, holder, item)

  override fun onClick(v: View?) {
    // Mode 0 ignores the click when the item has no file URL; mode 1 passes the URL as it is.
    when (mode) {
      // The elvis return leaves onClick, so handle is never called with a null URL in this mode.
      0 -> holder.onImageClick(
        item,
        item.fileUrl ?: return,
      )
      else -> holder.onImageClick(item, item.fileUrl!!)
    }
  }
}
