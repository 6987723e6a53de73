package events

/** A subscription code was activated (declared nowhere; written from the code's view model). */
class ActivationSuccessEvent
