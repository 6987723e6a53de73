package app.core

/** The video player source the page rows share (injected into the page screens, handed to their adapters). */
class PlayerFactory
