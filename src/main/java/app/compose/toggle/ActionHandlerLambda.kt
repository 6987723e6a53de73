package app.compose.toggle

/** The action the typing listener's type 1 runs when an animation ends. */
typealias ActionHandlerLambda = () -> Unit
