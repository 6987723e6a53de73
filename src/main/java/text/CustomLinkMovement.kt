package text

/** The third version's join's link movement: the build's link movement that hands a tapped link to its callback. */
typealias CustomLinkMovement = app.core.LinkClickMovementMethod
