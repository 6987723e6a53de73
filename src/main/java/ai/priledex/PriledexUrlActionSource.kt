package ai.priledex

/** Where in the chat a link the SDK's listener receives was tapped. */
enum class PriledexUrlActionSource { CarouselTemplate, ImageTemplate, VideoTemplate, PersistentButtonsTemplate, UrlButtonTemplate, InlineText }
