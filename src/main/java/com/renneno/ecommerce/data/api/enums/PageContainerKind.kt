/*
 * Page container kinds keyed by the string names Moshi reads and writes with its built-in enum
 * adapter. Only the @Json names reach the wire, so renaming a constant leaves the JSON unchanged,
 * while editing a name string changes what must arrive from the server; an unlisted name throws
 * JsonDataException.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PageContainerKind {
    /**
     * Declaration order sets ordinal values; Moshi reads and writes by name, so reordering affects
     * only code that uses ordinal or values().
     */
    @Json(name = "graphic_tile") GRAPHIC_TILE,
    @Json(name = "graphic_tile_carousel") GRAPHIC_TILE_CAROUSEL,//slider
    @Json(name = "text_banner") TEXT_BANNER,
    @Json(name = "text_banner_image") TEXT_BANNER_IMAGE,
    @Json(name = "text_banner_slim") TEXT_BANNER_SLIM,
    @Json(name = "video_banner") VIDEO_BANNER,
    @Json(name = "graphic_tile_small") GRAPHIC_TILE_SMALL,
    @Json(name = "graphic_tile_small_slider") GRAPHIC_TILE_SMALL_SLIDER,
    @Json(name = "photo_banner_medium") PHOTO_BANNER_MEDIUM,
    @Json(name = "square_banner") SQUARE_BANNER,
    @Json(name = "frame_banner") FRAME_BANNER,
    @Json(name = "play_with_colors") PLAY_WITH_COLORS,
    /**
     * Changing this spelling in the wire name would stop JSON "paralax_banner" from reading.
     */
    @Json(name = "paralax_banner") PARALAX_BANNER,
    @Json(name = "discount_banner") DISCOUNT_BANNER,
    /**
     * Constant is singular while the wire name is plural: JSON "products_list" reads as
     * PRODUCT_LIST.
     */
    @Json(name = "products_list") PRODUCT_LIST,
    @Json(name = "products_carousel") PRODUCTS_CAROUSEL,//product slider
    @Json(name = "chosen_for_you") CHOSEN_FOR_YOU,
    @Json(name = "chosen_for_you_list") CHOSEN_FOR_YOU_LIST,
    /**
     * The same string also appears in TaxonomyContainerType; the two enums are separate, so edits
     * to one do not carry over.
     */
    @Json(name = "appstories") APP_STORIES,
    @Json(name = "instagram_feed") INSTAGRAM_FEED,
    @Json(name = "image_gallery") IMAGE_GALLERY,
    @Json(name = "solid_button") SOLID_BUTTON,
    @Json(name = "outlined_button") OUTLINED_BUTTON,
    @Json(name = "label_button") LABEL_BUTTON,
    @Json(name = "link_button") LINK_BUTTON,
    @Json(name = "last_chance") LAST_CHANCE,
    /**
     * The wire name has no underscore although the constant does.
     */
    @Json(name = "minibanner") MINI_BANNER,
    @Json(name = "divider") DIVIDER,
    @Json(name = "external_link") EXTERNAL_LINK,
    @Json(name = "titled_carousel") TITLED_CAROUSEL,
    /**
     * The constant name differs entirely from its wire name, so search for "timer_banner" when
     * tracing server data.
     */
    @Json(name = "timer_banner") COUNTER,
    @Json(name = "stylization") STYLIZATION,
    @Json(name = "basketball_banner") BASKETBALL_BANNER,
    @Json(name = "league_table") LEAGUE_TABLE,
    @Json(name = "teams_list") TEAMS_LIST,
    @Json(name = "weather_widget") WEATHER_WIDGET,
    @Json(name = "tags_carousel") TAGS_CAROUSEL,
    @Json(name = "useful_in_store") USEFUL_IN_STORE,
    @Json(name = "phone_number") PHONE_NUMBER,
    @Json(name = "discover_more") DISCOVER_MORE,
    @Json(name = "avatar") AVATAR,
    @Json(name = "social_media") SOCIAL_MEDIA,
    @Json(name = "calendar") CALENDAR,
    @Json(name = "clickable_code_component") CLICKABLE_CODE_COMPONENT,
    @Json(name = "rectangle_banner") RECTANGLE_BANNER,
    @Json(name = "elite_activate_banner") ELITE_ACTIVATE_BANNER,
    @Json(name = "appstories_rectangle") APPSTORIES_RECTANGLE,
    @Json(name = "event_header") EVENT_HEADER,
    @Json(name = "frames_slider") FRAMES_SLIDER,
    @Json(name = "rounded_banner") ROUNDED_BANNER,
    @Json(name = "icon_button") ICON_BUTTON,
    @Json(name = "qr_banner") QR_BANNER,
    @Json(name = "card_activation") CARD_ACTIVATION,
    @Json(name = "sticker_banner") STICKER_BANNER,
    /** The kinds that PageContainerComposeKt.isSupportedKind names (declared in no other file; the stand-in serves none). */
    @Json(name = "sticker") STICKER,
    @Json(name = "product_of_week") PRODUCT_OF_WEEK,
    @Json(name = "product_of_month") PRODUCT_OF_MONTH,
    @Json(name = "banner_small") BANNER_SMALL,
}
