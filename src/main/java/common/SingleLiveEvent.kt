package common

/** Another version's one-off live event (declared nowhere): the build's. */
typealias SingleLiveEvent<T> = ac.SingleLiveEvent<T>
