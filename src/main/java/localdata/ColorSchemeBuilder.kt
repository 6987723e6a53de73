package localdata

import chat.model.ColorsConfiguration

/** Holds the chat's current colours (set once from the app's colour resources by ColorSchemeFactory). */
class ColorSchemeBuilder {
    lateinit var colorsConfiguration: ColorsConfiguration
}
