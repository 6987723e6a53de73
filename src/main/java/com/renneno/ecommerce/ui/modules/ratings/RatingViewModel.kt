/*
 * Drives the app rating prompt. A skip stores the current time in shared preferences and then
 * reruns onInit. A chosen rate is sent through the store repository off the main thread. The
 * result reaches the screen in one of two ways: a one-off store-redirect event or a new
 * ratingState value. The shared loading indicator stays on for the length of the request.
 */
package com.renneno.ecommerce.ui.modules.ratings

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.LocalDateTime
import preferences.PreferencesRepository
import app.core.RxSchedulers as AppSchedulers
import rx.DisposableBag

internal class RatingViewModel(
    private val storeRepository: StoreRepository,
    private val schedulers: AppSchedulers,
    private val preferencesRepository: PreferencesRepository,
) : BaseViewModel() {

    private val disposables = DisposableBag(0)
    val ratingState = MutableLiveData<RatingState?>()

    fun skipRating() {
        val editor: SharedPreferences.Editor = preferencesRepository.sharedPreferences.edit()
        editor.putString("app_rating_skip_date", LocalDateTime.now().toString())
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // onInit runs without waiting for the write. The stored value is the ISO-8601 text of
        // LocalDateTime.now().
        editor.apply()
        onInit()
    }

    fun sendRating(rate: Int) {
        storeRepository.sendRating(rate)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { loadingIndicator.value = true }
            .doOnTerminate { loadingIndicator.value = false }
            .subscribeBy(
                onComplete = {
                    if (rate > 4) {
                        eventsSubject.onNext(Event.RedirectToStore)
                    } else {
                        ratingState.value = RatingState.FeedbackThankYou
                    }
                },
                onError = ::handleError,
            )
            .addTo(compositeDisposable)
    }
}
