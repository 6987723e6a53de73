package com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint

import androidx.lifecycle.MutableLiveData
import app.core.RxSchedulers
import com.renneno.ecommerce.data.api.models.PacketeryPoint
import io.reactivex.rxjava3.core.Single

/*
 * The Packeta points screen's loading helpers (declared nowhere; written from its view model's calls).
 */

/** Where a load stands. */
enum class Status { LOADING, SUCCESS, ERROR }

/** The Packeta boxes as the screen holds them. */
data class PacketeryUiDataPacketeryBoxes(val points: List<PacketeryPoint>)

/** Works on the io scheduler and answers on the ui one. */
fun <T : Any> Single<T>.observeSchedulers(schedulers: RxSchedulers): Single<T> =
    subscribeOn(schedulers.io()).observeOn(schedulers.ui())

/** Keeps [status] at LOADING while the request runs, then at its outcome. */
fun <T : Any> Single<T>.holdOn(status: MutableLiveData<Status?>): Single<T> =
    doOnSubscribe { status.value = Status.LOADING }
        .doOnSuccess { status.value = Status.SUCCESS }
        .doOnError { status.value = Status.ERROR }
