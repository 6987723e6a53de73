package adapters

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

/** The footer under a page's rows (DashboardCategoryFragment): a progress bar while the next rows load. */
class SizeChooserAdapter : LoadStateAdapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        holder.itemView.isVisible = loadState is LoadState.Loading
    }
}
