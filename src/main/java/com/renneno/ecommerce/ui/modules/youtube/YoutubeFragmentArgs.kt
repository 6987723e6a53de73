package com.renneno.ecommerce.ui.modules.youtube

import android.os.Bundle
import androidx.navigation.NavArgs

/** The YouTube screen's argument, the id of the video to play (declared nowhere in the first commit; written from the fragment, which reads videoId). */
data class YoutubeFragmentArgs(val videoId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YoutubeFragmentArgs = YoutubeFragmentArgs(requireNotNull(bundle.getString("videoId")) { "videoId is required" })
    }
}
