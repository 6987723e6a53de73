package loading

import android.view.ViewGroup
import app.ui.base.BaseViewHolder
import databinding.LoadingBinding

/** The row shown while older messages load. */
internal class LoadingViewHolder(val binding: LoadingBinding) : BaseViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup) = LoadingViewHolder(LoadingBinding.inflate(parent))
    }
}
