package profile

/** What the profile screen's top bar and rows send to its handler. */
interface ProfileEvent
