/*
 * Pairs a numeric id with the UI model of a rectangle banner.
 */
package app.events

import app.ui.RectangleBannerModel

data class RectangleBanner(override val id: Int, val model: RectangleBannerModel) : Identifiable
