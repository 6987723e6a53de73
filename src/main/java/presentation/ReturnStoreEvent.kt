package presentation

/** The store return screen's events: its handler (ReturnStoreScreenEventHandler) takes each. */
interface ReturnStoreEvent
