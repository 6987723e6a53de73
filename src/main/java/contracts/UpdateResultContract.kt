package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** Starts the in-app update's flow from its IntentSender and hands back its result (as StartIntentSenderForResult); [updateType] is the kind of update asked for. */
class UpdateResultContract(val updateType: Int) : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    private val intentSender = ActivityResultContracts.StartIntentSenderForResult()

    override fun createIntent(context: Context, input: IntentSenderRequest): Intent = intentSender.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = intentSender.parseResult(resultCode, intent)
}
