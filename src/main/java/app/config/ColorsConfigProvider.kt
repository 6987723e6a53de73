/*
 * Picks per-author colors from a colors configuration reached through the holder's repository and
 * local data source. SelfAuthor gets the sent-message values and any other author gets the
 * incoming-message values.
 */
package app.config

import app.chat.carousel.Brush
import app.chat.messages.Author
import app.chat.messages.SelfAuthor
import chat.model.ColorsConfiguration
import app.holders.ColorsConfigHolder

class ColorsConfigProvider(val getColorsConfigurationUseCase: ColorsConfigHolder) {

    /**
     * The chain is read again on every access, so each getter sees whatever the local data source
     * holds when it is called.
     */
    val colorsConfiguration: ColorsConfiguration
        get() = getColorsConfigurationUseCase.colorsRepository.colorsConfigurationLocalDataSource.colorsConfiguration

    fun getAuthorImageBackgroundColor(author: Author): Int {
        // Only equality with SelfAuthor selects the sent side.
        return if (author == SelfAuthor) {
            colorsConfiguration.sentMessageImagePlaceholderBackgroundColor
        } else {
            colorsConfiguration.incomingMessageImagePlaceholderBackgroundColor
        }
    }

    fun getAuthorAccentColor(author: Author): Int {
        return if (author == SelfAuthor) {
            colorsConfiguration.sentMessageImagePlaceholderLoadingColor
        } else {
            colorsConfiguration.incomingMessageImagePlaceholderLoadingColor
        }
    }

    /**
     * The border reuses the link colors.
     */
    fun getAuthorBorderColor(author: Author): Int {
        return if (author == SelfAuthor) {
            colorsConfiguration.sentMessageLinksColor
        } else {
            colorsConfiguration.incomingMessageLinksColor
        }
    }

    /**
     * This returns a Brush, not an Int like the other getters.
     */
    fun getAuthorBackgroundColor(author: Author): Brush {
        return if (author == SelfAuthor) {
            colorsConfiguration.sentMessageBackgroundColor
        } else {
            colorsConfiguration.incomingMessageBackgroundColor
        }
    }

    fun getColors(): ColorsConfiguration = colorsConfiguration

    /**
     * Sent text uses the contents color, while incoming text uses the primary text color.
     */
    fun getAuthorTextColor(author: Author): Int {
        return if (author == SelfAuthor) {
            colorsConfiguration.sentMessageContentsColor
        } else {
            colorsConfiguration.incomingMessagePrimaryTextColor
        }
    }
}
