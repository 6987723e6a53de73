package landing

/** Another version's landing page direction (the programme dashboard's benefits button): the build's landing page action. */
typealias LandingPageDirection = app.navigation7.ActionToLandingPage
