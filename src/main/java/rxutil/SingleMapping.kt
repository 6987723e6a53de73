package rxutil

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** R8's mapping single (declared nowhere; written from the newer InPost screen's calls): [source]'s answer through [mapper]. */
object SingleMapping {
    fun <T : Any, R : Any> map(source: Single<T>, owner: Any?, mapper: Function<in T, out R>, kind: Int): Single<R> = source.map(mapper)
}
