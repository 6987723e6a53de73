/*
 * Shows a video thumbnail where a click on either the image view or the play button runs
 * onPlayVideoAction. The background color is read once, at construction, from the colors
 * configuration of ChatStoreProviderD.
 */
package ai.priledex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ai.priledex.ui.chat.ChatStoreProviderD
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.PriledexViewVideoThumbnailBinding

internal class VideoThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val colorsProvider by lazy { ChatStoreProviderD() }
    /**
     * Defaults to doing nothing. The click listeners read this property at click time, so
     * assigning a new action later takes effect without re-registering them.
     */
    var onPlayVideoAction: () -> Unit = {}

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.priledex_view_video_thumbnail, this)
        val binding = PriledexViewVideoThumbnailBinding.bind(this)

        setBackgroundColor(colorsProvider.colorsConfiguration.viewBackgroundColor)
        binding.imageWithLoadingView.setOnClickListener {
            onPlayVideoAction()
        }
        binding.playButton.setOnClickListener {
            onPlayVideoAction()
        }
    }

    companion object
}
