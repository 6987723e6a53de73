package utils

/** The one-off live event under another version's package: the build's. */
typealias SingleLiveEvent<T> = common.SingleLiveEvent<T>
