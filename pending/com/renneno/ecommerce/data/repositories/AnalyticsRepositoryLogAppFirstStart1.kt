/*
 * Sends the app_first_start event when invoked. It parses the install referrer from the client and
 * puts its utm_source value in document_referrer. The request runs on the io scheduler and passes
 * through .d with a ReferrerClientCallback holding the client. callback runs only on completion,
 * and errors go to xl.a_2.a::c.
 */
package com.renneno.ecommerce.data.repositories

import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import core.ReferrerParser
import io.reactivex.rxjava3.kotlin.subscribeBy
import repository.ReferrerClientCallback

class AnalyticsRepositoryLogAppFirstStart1(
    private val client: InstallReferrerClient,
    private val repository: AnalyticsRepository,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val referrer =
            try {
                ReferrerParser.parse(client.installReferrer.installReferrer)
            } catch (e: RemoteException) {
                emptyMap()
            }
        val buildEventData = repository.buildEventData()
        val copy = buildEventData.copy(
            eventCategory = "User",
            eventAction = "app_first_start",
            requestType = "app_start",
            document_referrer = referrer["utm_source"]
        )
        repository.analyticsService.logEvent(copy)
            .subscribeOn(repository.schedulerProvider.io())
            .d(ReferrerClientCallback(client))
            .subscribeBy(
                onError = xl.a_2.a::c,
                onComplete = callback
            )
    }
}
