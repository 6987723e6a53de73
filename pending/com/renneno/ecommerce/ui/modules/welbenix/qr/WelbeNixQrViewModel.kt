package com.renneno.ecommerce.ui.modules.welbenix.qr

import actions.ViewModelAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.WelbeNixCouponRequest
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import com.renneno.ecommerce.util.JallaVo
import common.SchedulerProvider
import consumers.ViewModelConsumer
import io.reactivex.rxjava3.internal.operators.single.b_2
import io.reactivex.rxjava3.kotlin.subscribeBy
import mappers.ResponseMappers
import navaction.NavigationAction
import navargs.ClothesMachineQrArgs
import pl.com.renneno.ecommerce.R
import rxhelpers.SingleHelper
import rxops.SingleSubscribeHook
import threading.SchedulerHelper
import uithread.MainScheduler

/**
 * Screen for a clothes machine QR code. Arguments are read once at construction, then the QR
 * session is requested immediately.
 */
public class WelbeNixQrViewModel(
    val welbeNixRepository: WelbeNixRepository,
    val schedulers: SchedulerProvider,
    val jallaVoHelper: JallaVo,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val args: ClothesMachineQrArgs

    init {
        // Missing machineId fails construction. The two boolean flags below fall back to true when
        // absent.
        if (!savedStateHandle.b("machineId")) {
            throw IllegalArgumentException("Required argument \"machineId\" is missing and does not have an android:defaultValue")
        }
        // A present but null value is rejected, the same as for the flags.
        val machineId = savedStateHandle.c("machineId") as Int?
            ?: throw IllegalArgumentException("Argument \"machineId\" of type integer does not support null values")
        val elevatedToolbar = if (savedStateHandle.b("elevatedToolbar")) {
            savedStateHandle.c("elevatedToolbar") as Boolean?
                ?: throw IllegalArgumentException("Argument \"elevatedToolbar\" of type boolean does not support null values")
        } else {
            true
        }
        val showNavBar = if (savedStateHandle.b("showNavBar")) {
            savedStateHandle.c("showNavBar") as Boolean?
                ?: throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
        } else {
            true
        }
        args = ClothesMachineQrArgs(machineId, elevatedToolbar, showNavBar)
    }

    val session = MutableLiveData<ByteArray?>()

    val sessionState = MutableLiveData<Any?>()

    /**
     * This init block must stay after the args init and the LiveData fields, because loadData
     * reads args and writes session.
     */
    init {
        loadData()
    }

    fun loadData() {
        // The push subscriber id is sent with the machine id, so the request depends on the push
        // SDK being initialised.
        val subscriberId = jallaVoHelper.sdk.f.value.b.value.subscriberId()
        val machineId = args.machineId
        val request = WelbeNixCouponRequest(subscriberId, machineId)
        val response = welbeNixRepository.api.requestQr(request)
        val mapped = SingleHelper.map(response, response, ResponseMappers.toSession, 2)
        // Work runs on the provider's schedulers, and results are delivered on the main thread
        // before LiveData is touched.
        val observed = SchedulerHelper.applySchedulers(schedulers, mapped).g(MainScheduler.get())
        val hooked = SingleSubscribeHook(observed, ViewModelConsumer(this, 7), 1)
        val observer = b_2(hooked, 1, ViewModelAction(this, 7))
            .subscribeBy(
                onError = {
                    handleError(it)
                    navigationEvent.j(NavigationAction(R.id.action_to_welbeNixError))
                },
                onSuccess = { session.j(it.qr) },
            )
        // Each call adds a new subscription, so retry does not cancel a request already in flight.
        disposables.a(observer)
    }

    override fun retry() {
        loadData()
    }
}
