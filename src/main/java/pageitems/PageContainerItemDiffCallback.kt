@file:JvmName("PageContainerItemDiffCallbackKt")

package pageitems

import androidx.recyclerview.widget.DiffUtil
import app.ui.pagecontainer.ItemDiffCallback
import app.ui.pagecontainer.PageContainerItem

/** How PageContainerAdapter tells its rows apart: ItemDiffCallback's first mode (a container by its id, with a payload for basketball results). */
@Suppress("UNCHECKED_CAST")
val PageContainerItemDiffCallback: DiffUtil.ItemCallback<PageContainerItem> =
    ItemDiffCallback.DEFAULT_CALLBACK as DiffUtil.ItemCallback<PageContainerItem>
