package com.renneno.ecommerce.ui.common.viewholders

import androidx.annotation.DrawableRes
import pl.com.renneno.ecommerce.R

/**
 * The social networks whose icon a social media row draws (SocialIconsFlowContent): an element's `button_kind` is the
 * entry's [kind]; an element of another kind is skipped.
 */
enum class SocialIcon(val kind: String, @DrawableRes val iconRes: Int, val contentDescription: String) {
    FACEBOOK("facebook", R.drawable.ic_social_facebook, "Facebook"),
    INSTAGRAM("instagram", R.drawable.ic_social_instagram, "Instagram"),
    YOUTUBE("youtube", R.drawable.ic_social_youtube, "YouTube"),
    TIKTOK("tiktok", R.drawable.ic_social_tiktok, "TikTok"),
}
