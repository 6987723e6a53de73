package app.storemap

/** What the stores map hands its event handler (written from StoreMapEventHandler and the events that implement it). */
interface StoreMapEvent
