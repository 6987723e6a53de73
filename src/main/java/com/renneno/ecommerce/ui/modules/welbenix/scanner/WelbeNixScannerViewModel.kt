package com.renneno.ecommerce.ui.modules.welbenix.scanner

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import com.renneno.ecommerce.util.JallaVoHelper as JallaVo
import app.core.RxSchedulers as SchedulerProvider
import helpers.SchedulerHelper
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Holds the scanned code. Outcomes are routed by the load callbacks.
 */
public class WelbeNixScannerViewModel(
    val welbeNixRepository: WelbeNixRepository,
    val schedulerProvider: SchedulerProvider,
    val jallaVoHelper: JallaVo,
) : BaseViewModel() {

    val qrCode: MutableLiveData<String> = MutableLiveData()

    /** Where a scan leads (the load callbacks set it); the fragment navigates there. */
    val navigationEvent = MutableLiveData<NavDirections>()

    val navigateAction get() = navigationEvent

    /** A clothes machine's QR code read by the camera goes to the server with the push subscriber's id. */
    fun loadQrCode(rawQr: String) {
        qrCode.value = rawQr
        isLoading.value = true
        disposables.add(
            SchedulerHelper.applySchedulers(schedulerProvider, welbeNixRepository.sendQrCode(jallaVoHelper.jallaVo.f(), rawQr))
                .doFinally { isLoading.value = false }
                .subscribeBy(onError = WelbeNixScannerLoadQrCodeError(this), onSuccess = WelbeNixScannerLoadQrCodeSuccess(this))
        )
    }

    /** A read that gave no QR value: a load failure like any other. */
    fun rawQrCodeFormatError() = WelbeNixScannerLoadQrCodeError(this)(IllegalArgumentException("No QR code value"))
}
