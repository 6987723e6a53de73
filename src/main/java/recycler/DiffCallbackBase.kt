package recycler

import androidx.recyclerview.widget.DiffUtil

/** The base of the page rows' diff callbacks (ItemDiffCallback): it compares rows of any item class. */
abstract class DiffCallbackBase : DiffUtil.ItemCallback<Any>()
