/*
 * Fetches a QR session for one clothes machine and publishes its code as bytes in session. The
 * first init block turns saved-state entries into ClothesMachineQrArgs. It must stay above the
 * second, because Kotlin runs initializers in declaration order and loadData reads args. loadData
 * sends the id from jallaVoHelper with the machine id and raises isLoading until the stream ends.
 * On failure it calls handleError and navigates to the error screen; retry repeats the same
 * request.
 */
package com.renneno.ecommerce.ui.modules.welbenix.qr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.WelbeNixCouponRequest
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import com.renneno.ecommerce.util.JallaVoHelper as JallaVo
import app.core.RxSchedulers as SchedulerProvider
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import navargs.ClothesMachineQrArgs
import pl.com.renneno.ecommerce.R
import helpers.SchedulerHelper

public class WelbeNixQrViewModel(
    val welbeNixRepository: WelbeNixRepository,
    val schedulers: SchedulerProvider,
    val jallaVoHelper: JallaVo,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val args: ClothesMachineQrArgs

    init {
        if (!savedStateHandle.contains("machineId")) {
            throw IllegalArgumentException("Required argument \"machineId\" is missing and does not have an android:defaultValue")
        }
        // A stored value of another type fails the cast with ClassCastException; a stored null
        // gets the message below.
        val machineId = savedStateHandle.get<Any?>("machineId") as Int?
            ?: throw IllegalArgumentException("Argument \"machineId\" of type integer does not support null values")
        // Optional flag: when absent it is true, and when present but null it throws; showNavBar
        // below follows the same rule.
        val elevatedToolbar = if (savedStateHandle.contains("elevatedToolbar")) {
            savedStateHandle.get<Any?>("elevatedToolbar") as Boolean?
                ?: throw IllegalArgumentException("Argument \"elevatedToolbar\" of type boolean does not support null values")
        } else {
            true
        }
        val showNavBar = if (savedStateHandle.contains("showNavBar")) {
            savedStateHandle.get<Any?>("showNavBar") as Boolean?
                ?: throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
        } else {
            true
        }
        args = ClothesMachineQrArgs(machineId, elevatedToolbar, showNavBar)
    }

    /**
     * Declared above the loading init block so it already exists whenever the result is written.
     */
    val session = MutableLiveData<ByteArray?>()

    val sessionState = MutableLiveData<Any?>()

    init {
        loadData()
    }

    override fun loadData() {
        val subscriberId = jallaVoHelper.jallaVo.f()
        val machineId = args.machineId
        val request = WelbeNixCouponRequest(subscriberId, machineId)
        val response = welbeNixRepository.api.requestQr(request)
        val mapped = response.map { it.session }
        // Results are observed on the main thread, where LiveData.value may be set.
        val observed = SchedulerHelper.applySchedulers(schedulers, mapped).observeOn(schedulers.mainThread())
        val hooked = observed.doOnSubscribe { isLoading.value = true }
        val observer = hooked.doFinally { isLoading.value = false }
            .subscribeBy(
                onError = {
                    handleError(it)
                    navigation.value = NavigationAction(R.id.action_to_welbeNixError)
                },
                onSuccess = { session.value = it.qrCode.toByteArray() },
            )
        disposables.add(observer)
    }

    override fun retry() {
        loadData()
    }
}
