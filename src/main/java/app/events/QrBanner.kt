/*
 * Pairs a numeric id with the UI model of a QR banner.
 */
package app.events

import app.ui.QrBannerUiModel

data class QrBanner(override val id: Int, val model: QrBannerUiModel): Identifiable
