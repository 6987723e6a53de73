package filters

/** What the size filters' user does (declared nowhere; written from its handler): a size tapped is `app.ui.filters.SizeClicked`. */
interface ComponentBuilder

/** Keep the chosen sizes (at the server) and go on to the colours. */
object SaveClicked : ComponentBuilder

/** Go on to the colours without saving. */
object NextClicked : ComponentBuilder

/** Load the sizes again. */
object Retry : ComponentBuilder
