/*
 * Exposes one typed Option as a static field, built from a fixed string id and the
 * AddReviewViewModel class.
 */
package app.config5

import app.cameracore.Option

object AppConfigKeys {
    @JvmField
    val CAPTURE_REQUEST_CONFIGURATOR_KEY: Option<AddReviewViewModel> =
        Option.create<AddReviewViewModel>(
            "camerax.core.appConfig.captureRequestConfigurator",
            AddReviewViewModel::class.java, null
        )
}
