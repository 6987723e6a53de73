package com.renneno.ecommerce.ui.modules.welbenix.scanner

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import com.renneno.ecommerce.util.JallaVo
import common.SchedulerProvider

/**
 * Holds the scanned code. Outcomes are routed by the load callbacks.
 */
public class WelbeNixScannerViewModel(
    val welbeNixRepository: WelbeNixRepository,
    val schedulerProvider: SchedulerProvider,
    val jallaVoHelper: JallaVo,
) : BaseViewModel() {

    val qrCode: MutableLiveData<String> = MutableLiveData()
}
