package app.loyalty.ui

/** The card personalization's events, as its handler takes them (declared nowhere in the first commit; written from the handler). */
interface PersonalizationEvent
