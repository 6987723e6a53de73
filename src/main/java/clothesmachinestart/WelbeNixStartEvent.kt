package clothesmachinestart

/** What the clothes machine's start screen sends to its view model (WelbeNixStartEventHandler). */
sealed interface WelbeNixStartEvent

object BackClicked : WelbeNixStartEvent
object CouponGroupsClicked : WelbeNixStartEvent
object PrimaryActionClicked : WelbeNixStartEvent
object SecondaryActionClicked : WelbeNixStartEvent
object RegulationClicked : WelbeNixStartEvent
