package com.renneno.ecommerce.util

import android.app.Activity
import app.cart5.AppPreferences
import com.livechatinc.inappchat.ChatWindowViewImpl
import com.renneno.ecommerce.data.repositories.AccountRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/** The live chat over the activity (the help form's chat): [a] opens it full screen for the customer in [preferences]. */
class LiveChatHelper(val activity: Activity, val preferences: AppPreferences, val accountRepository: AccountRepository) {

    /** The open chat window, null while none is shown. */
    var chatWindow: ChatWindowViewImpl? = null

    /**
     * Opens the chat full screen once the customer is read again: their live chat data is kept first
     * ([LiveChatUserDataHandler]); when the customer can't be read (a guest) it opens with what is kept ([LiveChatUpdateErrorHandler]).
     */
    fun a() {
        val open = LiveChatFullScreenStarter(this)
        val saveData = LiveChatUserDataHandler(this, open)
        val onError = LiveChatUpdateErrorHandler(open)
        accountRepository.getCustomer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ saveData(it) }, { onError(it) })
    }
}
