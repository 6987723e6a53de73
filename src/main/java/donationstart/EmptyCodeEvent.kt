package donationstart

/** The start's Continue with no code typed (declared nowhere; written from its caller). */
class EmptyCodeEvent
