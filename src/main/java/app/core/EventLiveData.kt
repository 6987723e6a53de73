package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Live data for one-off events: a value set once reaches each observer once, not again after a
 * configuration change (an observer added later gets only a value no observer was handed yet).
 */
class EventLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    /** Version of the last value set; each observer is handed each version once. */
    private var version = 0

    /** Highest version handed to an observer: an observer added later starts from it. */
    private var handed = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = handed
        super.observe(owner) { value ->
            if (version > seen) {
                seen = version
                handed = maxOf(handed, version)
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    fun setEvent(value: T) {
        setValue(value)
    }

    fun postEvent(value: T) {
        postValue(value)
    }
}
