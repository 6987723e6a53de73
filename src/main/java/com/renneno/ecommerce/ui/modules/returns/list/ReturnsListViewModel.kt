/*
 * Loads the user's online returns and turns them into one flat list of header and return rows.
 * loadData runs inside launch and sets loading around the work. It fetches returns from
 * RmaRepository and checks the loyalty card. It then either passes the failure to handleError or
 * publishes the built list into rmaItems. Each row holds navigateToRmaDetails, which posts a
 * NavigateToRmaDetails event for that return.
 */
package com.renneno.ecommerce.ui.modules.returns.list

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.LanguageProvider
import com.renneno.ecommerce.data.api.models.OnlineRma as Rma
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.domain.loyaltycard.LoyaltyCardChecker
import com.renneno.ecommerce.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import timber.log.Timber
import returns.NavigateToRmaDetails
import returns.ReturnHeaderItem
import returns.ReturnItem
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class ReturnsListViewModel
    @Inject
    constructor(
        private val rmaRepository: RmaRepository,
        private val languageProvider: LanguageProvider,
        private val loyaltyCardChecker: LoyaltyCardChecker,
    ) : BaseViewModel() {
        // This is the same object as itemsLiveData from BaseViewModel, so assigning rmaItems.value
        // below publishes through it.
        val rmaItems = itemsLiveData

        // Overwritten with the loyalty check result on each successful load.
        private var hasLoyaltyCard = false

        val loading = MutableLiveData<Boolean>()

        override fun loadData() {
            launch {
                loading.value = true

                runCatching {
                    val flareonResponse = rmaRepository.getOnlineRmas()
                    // A failed loyalty card check is only logged and treated as "no card".
                    val loyaltyCard =
                        runCatching { loyaltyCardChecker.check() }
                            .onFailure { Timber.e(it) }
                            .getOrDefault(false)
                    flareonResponse to loyaltyCard
                }.onFailure {
                    handleError(it)
                }.onSuccess { (flareonResponse, loyaltyCard) ->
                    hasLoyaltyCard = loyaltyCard
                    val rmas = flareonResponse
                    // When the list is empty, nothing is assigned, so rmaItems keeps whatever
                    // value it held before.
                    if (rmas.isNotEmpty()) {
                        val locale = Locale.forLanguageTag(languageProvider.languageTag())
                        // The first three returns are shown as recent, the rest grouped by year and month.
                        rmaItems.value = buildList {
                            add(ReturnHeaderItem("RECENT"))
                            addAll(rmas.take(3).map { ReturnItem(it, ::navigateToRmaDetails) })

                            // groupBy keeps the order in which keys first appear, so headers
                            // follow the repository's order. For example, two returns from one
                            // month followed by one from an earlier month give two headers in that
                            // order.
                            rmas.drop(3).groupBy {
                                it.createdAt!!.year
                            }.forEach { (year, rmasByYear) ->
                                rmasByYear.groupBy {
                                    it.createdAt!!.month
                                }.forEach { (month, yearMonthProducts) ->
                                    Date.from(
                                        yearMonthProducts[0].createdAt!!.toInstant(
                                            ZoneOffset.UTC,
                                        ),
                                    ).let {
                                        val text = SimpleDateFormat(
                                            "LLLL",
                                            locale,
                                        ).format(it)
                                        // The header is the localized standalone month name passed
                                        // capitalized, then the year of the group.
                                        add(ReturnHeaderItem(text.replaceFirstChar { c -> c.titlecase(locale) } + ", " + year))
                                    }
                                    addAll(yearMonthProducts.map { ReturnItem(it, ::navigateToRmaDetails) })
                                }
                            }
                        }
                    }
                }

                // runCatching absorbs the exception, so this line runs after either onFailure or
                // onSuccess and the loading flag is cleared in both cases.
                loading.value = false
            }
        }

        // Passed as a function reference into every ReturnItem. Setting event emits the navigation
        // request for the chosen return.
        private fun navigateToRmaDetails(rma: Rma) {
            event.value = NavigateToRmaDetails(rma)
        }
    }
