package xl

import timber.log.Timber

/** R8's name for Timber (declared nowhere; written from the older address form's call): `a_2.a.a(message)` logs at debug level. */
class a_2 {
    companion object {
        @JvmField
        val a = Forest()
    }

    /** R8's name for Timber's tree (the older summary's failure logger): `c(throwable)` logs it as an error. */
    open class a_3 {
        fun c(throwable: Throwable) = Timber.e(throwable)
    }

    class Forest : a_3() {
        fun a(message: String) = Timber.d(message)
    }
}
