package core

/** App-wide event holder; the graph builds one (binding 46). No reader of its members is in the code. */
class AppEvents
