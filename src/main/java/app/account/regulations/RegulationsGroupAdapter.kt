/*
 * Shows a mixed list of regulation entries in a RecyclerView, with each row a ComposeView. The
 * item's type code picks the holder: 1 makes a header, 2 and 3 a single regulation, and 4 a
 * regulation group. Any other code throws IllegalStateException. Binding sets composable content
 * from the item and passes onItemClick through.
 */
package app.account.regulations

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.recycler.BaseRecyclerAdapter
import app.ui.base.BaseViewHolder
import com.renneno.ecommerce.data.api.models.RegulationElement
import java.util.ArrayList

class RegulationsGroupAdapter : BaseRecyclerAdapter() {
  var title: String? = null
  var subtitle: String? = null
  /**
   * Must be set before any count, type or bind call, because reading an unset lateinit throws.
   */
  lateinit var items: ArrayList<RegulationsGroupItem>
  var onItemClick: ((RegulationElement) -> Unit)? = null

  override fun getItemCount(): Int = items.size

  override fun getItemViewType(position: Int) = items[position].type.code

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): BaseViewHolder {
    return when (viewType) {
      1 -> HeaderViewHolder(ComposeView(parent.context))
      2,
      3 -> RegulationViewHolder(ComposeView(parent.context))
      4 -> RegulationGroupViewHolder(
          ComposeView(parent.context)
      )
      else -> throw IllegalStateException()
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    // Header items need a non-null title and the other kinds a non-null item, or the !! throws.
    val item = items[position]
    when (holder) {
      is HeaderViewHolder -> holder.rootView.setContent {
        RegulationGroupHeader(item.title!!)
      }
      is RegulationViewHolder -> holder.rootView.setContent {
        Regulation(
            item = item.item!!,
            onItemClick = onItemClick
        )
      }
      is RegulationGroupViewHolder -> holder.rootView.setContent {
        RegulationGroup(
            item = item.item!!,
            onItemClick = onItemClick
        )
      }
    }
  }
}
