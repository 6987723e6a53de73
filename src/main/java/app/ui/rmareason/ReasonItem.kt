package app.ui.rmareason

/** What the claim's reason screen sends to its handler (declared nowhere; written from the handler and its events). */
interface ReasonItem
