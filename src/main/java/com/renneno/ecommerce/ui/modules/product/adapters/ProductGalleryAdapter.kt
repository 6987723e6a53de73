/*
 * Shows a product gallery of images, with an optional video as the last page when videoUrl is not
 * blank. Photos are bound through data binding and can be shown greyed out. Each video bind
 * creates an ExoPlayer, stores it in players under its adapter position and attaches it to the
 * view. Players are released when their view is recycled or the adapter is detached, and a
 * replaced player at the same position is released first.
 */
package com.renneno.ecommerce.ui.modules.product.adapters

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Image
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import databinding.PhotoItemBinding
import databinding.VideoItemBinding
import pl.com.renneno.ecommerce.R

class ProductGalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var videoUrl: String? = null
    /**
     * Must be set before rows are bound; it is read only while a photo is being bound.
     */
    var grayscale: Boolean = false
    var images: List<Image> = emptyList()
    /**
     * Maps an adapter position to the player currently bound there, so a later bind, recycle or
     * detach can find that player and release it.
     */
    private val players = mutableMapOf<Int, ExoPlayer>()
    private val playbackStates = mutableMapOf<Int, Boolean>()

    var onItemClickListener: (Int) -> Unit = {}

    // The video, when present, is shown after all images
    override fun getItemCount(): Int {
        var size = images.size
        if (!videoUrl.isNullOrBlank()) size++
        return size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 2 means video and type 1 means photo; onCreateViewHolder depends on these same two
        // numbers.
        return if (position == itemCount - 1 && !videoUrl.isNullOrBlank()) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PhotoViewHolder -> {
                val image = images[position]
                holder.binding.apply {
                    this.image = image
                    executePendingBindings()
                    if (grayscale) {
                        // A saturation of 0 removes all colour, and an alpha of 105 out of 255
                        // also dims the photo.
                        productGalleryPhoto.colorFilter =
                            ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
                        productGalleryPhoto.imageAlpha = 105
                    }
                    root.setOnClickListener { onItemClickListener.invoke(position) }
                }
            }
            is VideoViewHolder -> {
                val uri =
                    if (videoUrl.isNullOrBlank()) {
                        null
                    } else {
                        videoUrl
                    }
                uri?.let {
                    holder.binding.apply {
                        isVideo = true
                        isPlaying = false
                        executePendingBindings()
                        root.setOnClickListener { onItemClickListener.invoke(position) }

                        // The player is built paused and prepared, so the media can load before
                        // playback starts a few lines below.
                        val player =
                            ExoPlayer.Builder(root.context).build().apply {
                                playWhenReady = false
                                repeatMode = Player.REPEAT_MODE_OFF
                                setMediaItem(MediaItem.fromUri(it))
                                prepare()
                                addListener(PlayerEventListener(this, holder))
                            }
                        playerView.player = player
                        // Tapping the button flips playWhenReady, which pauses or resumes the same
                        // player.
                        toggleButton.setOnClickListener {
                            player.apply { playWhenReady = !playWhenReady }
                        }
                        // Any player already stored for this position is released before it is
                        // replaced, so rebinding a page does not leave a running player behind.
                        players[position]?.release()
                        players[position] = player
                        player.playWhenReady = true
                        if (playbackStates[position] == null) {
                            playbackStates[position] = false
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val inflater = LayoutInflater.from(parent.context)
            PhotoViewHolder(
                PhotoItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else if (viewType == 2) {
            val inflater = LayoutInflater.from(parent.context)
            VideoViewHolder(
                VideoItemBinding.inflate(inflater, parent, false)
            )
        } else {
            throw IllegalStateException("Unknown view type!")
        }
    }

    /**
     * The player is looked up by the holder's current adapter position; the map entry itself is
     * kept until it is overwritten or the adapter is detached.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        players[holder.bindingAdapterPosition]?.release()
    }

    /**
     * Releases every player and empties the map once the list lets go of this adapter.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        players.values.forEach { it.release() }
        players.clear()
    }

    private class PhotoViewHolder(val binding: PhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class VideoViewHolder(val binding: VideoItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class PlayerEventListener(val player: Player, val holder: VideoViewHolder) :
        Player.Listener {

        /**
         * On reaching the end, the player seeks back to the start, so the next play begins from
         * the first frame.
         */
        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_ENDED) {
                player.seekTo(0)
            }
        }
    }
}
