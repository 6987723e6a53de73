package app.config

import app.chat.carousel.Brush
import app.chat.messages.Author
import messages.LocalAuthor
import chat.model.ColorsConfiguration
import app.holders.ColorsConfigHolder

/**
 * Chooses colors by author: the local author gets the sent colors, anyone else the incoming ones.
 */
class ColorsConfigProvider(val getColorsConfigurationUseCase: ColorsConfigHolder) {

    /**
     * Read on every access rather than cached, so each call sees the holder's current config.
     */
    val colorsConfiguration: ColorsConfiguration
        get() = getColorsConfigurationUseCase.repository.source.currentConfig

    fun getAuthorTextColor(author: Author): Int {
        return if (author == LocalAuthor.instance) {
            // Text color comes from the image placeholder background fields.
            colorsConfiguration.sentMessageImagePlaceholderBackgroundColor
        } else {
            colorsConfiguration.incomingMessageImagePlaceholderBackgroundColor
        }
    }

    fun getAuthorBackgroundColor(author: Author): Int {
        return if (author == LocalAuthor.instance) {
            colorsConfiguration.sentMessageImagePlaceholderLoadingColor
        } else {
            colorsConfiguration.incomingMessageImagePlaceholderLoadingColor
        }
    }

    fun getAuthorBorderColor(author: Author): Int {
        return if (author == LocalAuthor.instance) {
            colorsConfiguration.sentMessageLinksColor
        } else {
            colorsConfiguration.incomingMessageLinksColor
        }
    }

    fun getAuthorTint(author: Author): Brush {
        return if (author == LocalAuthor.instance) {
            colorsConfiguration.sentMessageBackgroundColor
        } else {
            colorsConfiguration.incomingMessageBackgroundColor
        }
    }

    /**
     * The two branches read differently named fields: contents color for sent, primary text color
     * for incoming.
     */
    fun getAuthorAccentColor(author: Author): Int {
        return if (author == LocalAuthor.instance) {
            colorsConfiguration.sentMessageContentsColor
        } else {
            colorsConfiguration.incomingMessagePrimaryTextColor
        }
    }
}
