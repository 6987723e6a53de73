package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.google.android.exoplayer2.ui.StyledPlayerView
import pl.com.renneno.ecommerce.R

/**
 * Binding of video_item (declared nowhere; written from the product page's gallery adapter): the product's video in
 * ExoPlayer 2's player view, and its play/pause button, shown for a video and selected while it plays.
 */
class VideoItemBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val playerView: StyledPlayerView = root.findViewById(R.id.player_view)!!
    val toggleButton: ImageView = root.findViewById(R.id.toggle_button)!!

    var isVideo: Boolean = false
    var isPlaying: Boolean = false

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        toggleButton.visibility = if (isVideo) View.VISIBLE else View.GONE
        toggleButton.isSelected = isPlaying
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            VideoItemBinding(inflater.inflate(R.layout.video_item, parent, attachToParent))
    }
}
