package app.parcel.lists

import app.ui.address.QuirkSourceLambda
import cart.CartOverviewDefaultEvent
import colors.ColorValue
import quirks.QuirkSet

/**
 * Quirks of one camera, built lazily from its info and stream configuration map.
 */
class QuirkSource(val cameraInfo: ColorValue, val streamConfigurationMapCompat: CartOverviewDefaultEvent) {
    /**
     * Built by QuirkSourceLambda on first access, then cached. The default lazy mode runs the
     * initializer once across threads.
     */
    val quirks: QuirkSet by lazy(QuirkSourceLambda(5, this))
}
