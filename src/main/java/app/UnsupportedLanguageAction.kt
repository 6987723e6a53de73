package app

/** The favourite showroom search's action for an app language other than Polish (declared nowhere; written from its call): nothing takes it. */
class UnsupportedLanguageAction
