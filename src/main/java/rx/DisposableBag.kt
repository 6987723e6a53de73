package rx

import io.reactivex.rxjava3.disposables.Disposable

/** A bag of disposables made with room for [initialCapacity] (declared nowhere; its one caller, the rating view model, only makes one). */
class DisposableBag(initialCapacity: Int) {
    private val disposables = ArrayList<Disposable>(initialCapacity)
}
