/*
 * Defines the click event that carries the selected about entry.
 */
package app.about

data class AboutClicked(
    val about: AboutUiModel,
) : AboutEvent
