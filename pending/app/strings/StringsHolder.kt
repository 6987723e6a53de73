/*
 * Holds a StringsConfigProvider passed in at construction and nothing else.
 */
package app.strings

import app.config.StringsConfigProvider

class StringsHolder(
    val stringsProvider: StringsConfigProvider
) {
}
