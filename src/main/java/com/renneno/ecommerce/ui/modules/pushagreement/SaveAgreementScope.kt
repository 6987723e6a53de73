/*
 * Launches the save and the points calls as sibling jobs in the caller's scope, so they can run
 * concurrently. The caller gets back only the points job.
 */
package com.renneno.ecommerce.ui.modules.pushagreement

import com.renneno.ecommerce.data.api.models.Agreement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.base.PushViewModel

class SaveAgreementScope(private val viewModel: PushViewModel, private val agreement: Agreement) {
    fun run(scope: CoroutineScope): Job {
        scope.launch {
            SaveAgreementCoroutine(viewModel, agreement).run()
        }
        return scope.launch {
            GrantPointsCoroutine(viewModel).run()
        }
    }
}
