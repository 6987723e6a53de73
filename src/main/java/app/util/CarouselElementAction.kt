package app.util

/** Proportions an image is shown in: [DEFAULT], [SQUARE], or an image's own. */
abstract class CarouselElementAction {
    object DEFAULT : CarouselElementAction()
    object SQUARE : CarouselElementAction()
}
