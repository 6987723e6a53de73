package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2

@t_2(generateAdapter = false)
enum class PageContainerKind {
    @o_2(name = "graphic_tile") GRAPHIC_TILE,
    /**
     * Wire name stands for a slider.
     */
    @o_2(name = "graphic_tile_carousel") GRAPHIC_TILE_CAROUSEL,//slider
    @o_2(name = "text_banner") TEXT_BANNER,
    @o_2(name = "text_banner_image") TEXT_BANNER_IMAGE,
    @o_2(name = "text_banner_slim") TEXT_BANNER_SLIM,
    @o_2(name = "video_banner") VIDEO_BANNER,
    @o_2(name = "graphic_tile_small") GRAPHIC_TILE_SMALL,
    @o_2(name = "graphic_tile_small_slider") GRAPHIC_TILE_SMALL_SLIDER,
    @o_2(name = "photo_banner_medium") PHOTO_BANNER_MEDIUM,
    @o_2(name = "square_banner") SQUARE_BANNER,
    @o_2(name = "frame_banner") FRAME_BANNER,
    @o_2(name = "play_with_colors") PLAY_WITH_COLORS,
    /**
     * Wire name keeps the single-r spelling and must match the server exactly.
     */
    @o_2(name = "paralax_banner") PARALAX_BANNER,
    @o_2(name = "discount_banner") DISCOUNT_BANNER,
    /**
     * Wire name is plural while the constant is singular.
     */
    @o_2(name = "products_list") PRODUCT_LIST,
    @o_2(name = "products_carousel") PRODUCTS_CAROUSEL,//product slider
    @o_2(name = "chosen_for_you") CHOSEN_FOR_YOU,
    @o_2(name = "chosen_for_you_list") CHOSEN_FOR_YOU_LIST,
    @o_2(name = "appstories") APP_STORIES,
    @o_2(name = "instagram_feed") INSTAGRAM_FEED,
    @o_2(name = "image_gallery") IMAGE_GALLERY,
    @o_2(name = "solid_button") SOLID_BUTTON,
    @o_2(name = "outlined_button") OUTLINED_BUTTON,
    @o_2(name = "label_button") LABEL_BUTTON,
    @o_2(name = "link_button") LINK_BUTTON,
    @o_2(name = "last_chance") LAST_CHANCE,
    @o_2(name = "minibanner") MINI_BANNER,
    @o_2(name = "divider") DIVIDER,
    @o_2(name = "external_link") EXTERNAL_LINK,
    @o_2(name = "titled_carousel") TITLED_CAROUSEL,
    /**
     * The constant name differs from its wire name "timer_banner".
     */
    @o_2(name = "timer_banner") COUNTER,
    @o_2(name = "stylization") STYLIZATION,
    @o_2(name = "basketball_banner") BASKETBALL_BANNER,
    @o_2(name = "league_table") LEAGUE_TABLE,
    @o_2(name = "teams_list") TEAMS_LIST,
    @o_2(name = "weather_widget") WEATHER_WIDGET,
    @o_2(name = "tags_carousel") TAGS_CAROUSEL,
    @o_2(name = "useful_in_store") USEFUL_IN_STORE,
    @o_2(name = "phone_number") PHONE_NUMBER,
    @o_2(name = "discover_more") DISCOVER_MORE,
    @o_2(name = "avatar") AVATAR,
    @o_2(name = "social_media") SOCIAL_MEDIA,
    @o_2(name = "calendar") CALENDAR,
    @o_2(name = "clickable_code_component") CLICKABLE_CODE_COMPONENT,
    @o_2(name = "rectangle_banner") RECTANGLE_BANNER,
    @o_2(name = "elite_activate_banner") ELITE_ACTIVATE_BANNER,
    /**
     * A separate kind from APP_STORIES; the two wire names differ.
     */
    @o_2(name = "appstories_rectangle") APPSTORIES_RECTANGLE,
    @o_2(name = "event_header") EVENT_HEADER,
    @o_2(name = "frames_slider") FRAMES_SLIDER,
    @o_2(name = "rounded_banner") ROUNDED_BANNER,
    @o_2(name = "icon_button") ICON_BUTTON,
    @o_2(name = "qr_banner") QR_BANNER,
    @o_2(name = "card_activation") CARD_ACTIVATION,
    @o_2(name = "sticker_banner") STICKER_BANNER,
    /** The kinds that PageContainerComposeKt.isSupportedKind names (declared in no other file; the stand-in serves none). */
    @o_2(name = "sticker") STICKER,
    @o_2(name = "product_of_week") PRODUCT_OF_WEEK,
    @o_2(name = "product_of_month") PRODUCT_OF_MONTH,
    @o_2(name = "banner_small") BANNER_SMALL,
}
