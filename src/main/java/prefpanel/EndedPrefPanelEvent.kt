package prefpanel

/** The preferences panel's end (declared nowhere; written from the colours step, which sends it once its choices are saved). */
class EndedPrefPanelEvent
