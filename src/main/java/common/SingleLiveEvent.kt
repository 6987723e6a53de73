package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** A live value delivered once (declared nowhere; written from its callers): an observer that comes back later doesn't get it again. */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) =
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
