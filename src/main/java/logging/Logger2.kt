package logging

import timber.log.Timber

/** The log of the wish list's toggle (ToggleProductOnWisListUseCase): warnings and debug lines through Timber. */
object Logger2 {

    fun w(message: String) = Timber.w(message)

    fun d(message: String) = Timber.d(message)

    /** The banner rotations' log (PageContainerComposeKt): `Logger2.shared.log(...)`. */
    val shared get() = this

    fun log(message: String) = Timber.d(message)
}
