/*
 * Resends the returns code for a guest. resend launches a coroutine that awaits the repository
 * call with the mail and code from the injected request. Any failure goes to handleError, and
 * success posts Unit to resendSuccess.
 */
package com.renneno.ecommerce.ui.modules.returns.guest.confirm

import kotlinx.coroutines.rx3.await
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.ReturnsRepository
import com.renneno.ecommerce.ui.base.BaseViewModelHolder

public class ReturnsGuestConfirmViewModel(
    private val returnsRepository: ReturnsRepository,
    private val userToReturnsCode: ResendRequest
) : BaseViewModelHolder() {

    public val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    public val resendSuccess: MutableLiveData<Unit> = MutableLiveData()

    fun resend() {
        launch {
            // isLoading is true only while the request runs, which gives the UI a loading state to
            // show.
            isLoading.value = true
            // runCatching turns a thrown error into a Result, so a failed request still reaches
            // the reset of isLoading below.
            runCatching {
                returnsRepository.resendCode(userToReturnsCode.mail, userToReturnsCode.code).await()
            }.onFailure { handleError(it) }
                .onSuccess { resendSuccess.value = Unit }
            isLoading.value = false
        }
    }
}
