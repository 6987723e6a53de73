package singles

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** R8's form of `Single.map` (written from the help screen's call): the receiver, given twice, and its mapper; [flags] is the call site's mark. */
object SingleSchedulers {
    fun <T : Any, R : Any> transform(source: Single<T>, receiver: Single<T>, mapper: Function<T, R>, flags: Int): Single<R> = source.map(mapper)
}
