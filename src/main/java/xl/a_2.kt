package xl

import timber.log.Timber

/** R8's name for Timber (declared nowhere; written from the older address form's call): `a_2.a.a(message)` logs at debug level. */
class a_2 {
    companion object {
        @JvmField
        val a = Forest()
    }

    class Forest {
        fun a(message: String) = Timber.d(message)
    }
}
