package ai.priledex.obfs.model

/** The message part a link was clicked in. */
enum class ClickSource { CarouselTemplate, ImageTemplate, VideoTemplate, PersistentButtonsTemplate, UrlButtonTemplate, InlineText }
