/*
 * Wraps the color scheme builder in one read-only property.
 */
package app.injection2

import localdata.ColorSchemeBuilder

class ColorsLocalDataSourceHolder(
    val colorsConfigurationLocalDataSource: ColorSchemeBuilder,
)
