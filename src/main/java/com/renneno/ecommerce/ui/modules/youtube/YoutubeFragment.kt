/*
 * Plays one YouTube video, whose id comes from the navigation arguments, in the player view held
 * by the fragment's binding. The player view observes the view lifecycle. Loading is started only
 * from onReady, so the video is never requested before the player can accept it. The activity may
 * rotate freely only while this fragment is resumed, and it is locked back to portrait on pause.
 */
package com.renneno.ecommerce.ui.modules.youtube

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentYoutubeBinding

@AndroidEntryPoint
class YoutubeFragment : BaseFragment<FragmentYoutubeBinding>(
    R.layout.fragment_youtube
) {

    /**
     * Read lazily from the fragment arguments on first access, which here happens inside onReady.
     */
    private val navArgs by navArgs<YoutubeFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering the player view as an observer ties it to the view's lifecycle, which can
        // end before the fragment's own lifecycle does.
        viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayer)
        binding.youtubePlayer.addYouTubePlayerListener(object : YouTubePlayerListener {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The second argument is the start position in seconds, so 0f plays from the
                // beginning.
                youTubePlayer.loadVideo(navArgs.videoId, 0f)
            }

            // The remaining callbacks are empty because the interface requires each one to be
            // implemented.
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {}
            override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {}
            override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {}
            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {}
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
            override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}
            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
            override fun onApiChange(youTubePlayer: YouTubePlayer) {}
        })
    }

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onPause() {
        super.onPause()
        // Portrait is set on every pause, so the screen shown next starts locked to portrait even
        // if the video was being watched rotated.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }
}
