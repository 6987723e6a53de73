package navgraph

/**
 * The clothes machine screens' directions holder (declared nowhere; written from the WelbeNix scanner's load
 * callbacks, which read it before they navigate): [value] is the holder itself, and reading it does nothing more.
 */
object ClothesMachineDirections {
    val value: ClothesMachineDirections get() = this
}
