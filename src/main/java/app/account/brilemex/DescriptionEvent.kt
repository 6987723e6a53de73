package app.account.brilemex

/** The one-off events of another version's favourite stores view model (`FavoriteStoresViewModel`'s channel; declared nowhere, no member read). */
interface DescriptionEvent
