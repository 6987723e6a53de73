/*
 * Handles clicks on a VideoThumbnailView: whatever the action value, onClick runs the thumbnail's
 * onPlayVideoAction, and the clicked view is not used.
 */
package app.ui.listeners

import ai.priledex.ui.view.VideoThumbnailView
import android.view.View

class VideoThumbnailClickListener(val videoThumbnail: VideoThumbnailView, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        with(videoThumbnail) {
            when (action) {
                0 -> videoThumbnail.onPlayVideoAction.invoke()
                else -> videoThumbnail.onPlayVideoAction.invoke()
            }
        }
    }
}
