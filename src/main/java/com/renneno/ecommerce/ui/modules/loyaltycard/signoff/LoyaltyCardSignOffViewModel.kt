/*
 * Holds a loyalty card passed in as a saved-state argument and runs a sign-off request for it. The
 * card is read and checked once, when the view model is built, so construction fails at once if
 * the argument is absent or null. confirmSignOff then calls the repository with the card's code
 * and the INACTIVE status, delivers the outcome on the main thread, and adds the subscription to
 * the shared disposables.
 */
package com.renneno.ecommerce.ui.modules.loyaltycard.signoff

import app.core.RxSchedulers as SchedulerProvider
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus
import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.Serializable
import kotlinx.coroutines.rx3.rxSingle
import extensions.startAsync
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository

class LoyaltyCardSignOffViewModel(
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val schedulers: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
) : BaseRxViewModel() {

    /**
     * Evaluated once at construction; throws IllegalArgumentException when the key is missing or
     * holds null.
     */
    val cardHolder: LoyaltyCardHolder = run {
        if (!savedStateHandle.contains("loyaltyCard")) {
            throw IllegalArgumentException("Required argument \"loyaltyCard\" is missing and does not have an android:defaultValue")
        }
        // Depends only on the LoyaltyCard class, not on the stored value.
        if (!Parcelable::class.java.isAssignableFrom(LoyaltyCard::class.java) &&
            !Serializable::class.java.isAssignableFrom(LoyaltyCard::class.java)
        ) {
            throw UnsupportedOperationException(
                LoyaltyCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val card = savedStateHandle.get<LoyaltyCard>("loyaltyCard")
            ?: throw IllegalArgumentException("Argument \"loyaltyCard\" is marked as non-null but was passed a null value")
        LoyaltyCardHolder(card)
    }

    val signOffResult = MutableLiveData<CardsResult>()

    fun confirmSignOff() {
        // Errors go to processError; success posts an empty CardsResult with false to events,
        // without using the returned cards.
        rxSingle { loyaltyCardRepository.getLoyaltyCardsByStatus(cardHolder.card.cardCode, LoyaltyCardInternalStatus.INACTIVE) }
            .startAsync(schedulers)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(SubscribeAction(this, 16))
            .doFinally(FinallyAction(this, 16))
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    events.value = CardsResult(arrayOf(), false)
                },
            )
            .addTo(disposables)
    }
}
