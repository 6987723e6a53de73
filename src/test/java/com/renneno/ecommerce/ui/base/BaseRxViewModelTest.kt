/*
 * Checks BaseRxViewModel's loading, error and disposal behaviour through a small subclass that
 * loads a Single the way the app's Rx view models do. The tests cover success and failure, a
 * subclass mapping one error itself, and the subscriptions ending when the ViewModelStore is
 * cleared.
 */
package com.renneno.ecommerce.ui.base

import androidx.lifecycle.ViewModelStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseRxViewModelTest {

    /** Loads the way the app's Rx view models do: loading flag around the call, errors to processError. */
    private class LoadViewModel : BaseRxViewModel() {
        var content: String? = null

        /**
         * doOnSubscribe raises the loading flag and doFinally lowers it on success, error or
         * disposal. The disposable joins compositeDisposable, so clearing the view model cancels
         * the load.
         */
        fun load(source: Single<String>) {
            source
                .doOnSubscribe { isLoading.value = true }
                .doFinally { isLoading.value = false }
                .subscribeBy(onError = ::processError) { content = it }
                .addTo(compositeDisposable)
        }

        /**
         * Only the message "wrong_email" is handled here; any other error goes to the base, which
         * fills `error`.
         */
        override fun processError(error: Throwable) {
            if (error.message == "wrong_email") content = "mapped" else super.processError(error)
        }
    }

    @Test
    fun loadShowsContentAndEndsLoading() {
        val vm = LoadViewModel()
        // Single.just emits synchronously, so content and loading are final as soon as load
        // returns.
        vm.load(Single.just("items"))
        assertEquals("items", vm.content)
        assertEquals(false, vm.loading.value)
        assertNull(vm.error.value)
    }

    @Test
    fun failedLoadShowsErrorMessageAndEndsLoading() {
        val vm = LoadViewModel()
        vm.load(Single.error(IllegalStateException("Server down")))
        assertEquals("Server down", vm.error.value)
        assertEquals(false, vm.isLoading.value)
        assertNull(vm.content)
    }

    @Test
    fun subclassMapsKnownErrorAndHandleErrorGoesThroughIt() {
        val vm = LoadViewModel()
        // The handleError call must route through the overridden processError, so the mapped
        // content is set and `error` stays null.
        vm.handleError(RuntimeException("wrong_email"))
        assertEquals("mapped", vm.content)
        assertNull(vm.error.value)
    }

    @Test
    fun clearingTheViewModelDisposesItsSubscriptions() {
        val store = ViewModelStore()
        val vm = LoadViewModel()
        store.put("vm", vm)
        val subject = PublishSubject.create<String>()
        // firstOrError stays subscribed until the subject emits. Since it never emits, the
        // subscription can only end by disposal.
        vm.load(subject.firstOrError())
        assertTrue(subject.hasObservers())
        // Clearing the store clears the view model, which must dispose the pending subscription.
        store.clear()
        assertFalse(subject.hasObservers())
    }
}
