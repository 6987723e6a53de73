package app.functions

/** A composable taking a receiver and an argument in the compiled form (declared nowhere; written from its implementers): receiver, argument, composer, changed flags. */
typealias ComposeFunction4 = (Any?, Any?, Any?, Any?) -> Any?
