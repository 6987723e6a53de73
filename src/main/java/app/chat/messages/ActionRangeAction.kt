package app.chat.messages

import app.util.CarouselElementAction

/** An image's own proportions: [aspectRatio] is its width and [xOffset] its height. */
data class ActionRangeAction(val aspectRatio: Int, val xOffset: Int) : CarouselElementAction()
