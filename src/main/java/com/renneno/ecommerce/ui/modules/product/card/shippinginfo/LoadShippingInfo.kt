/*
 * Loads the data for the product shipping-info screen and writes it into the view model's state in
 * a single update. Shipments and store config are requested concurrently inside a coroutineScope,
 * so if either fails the other is cancelled and the exception goes to the view model's handler.
 * The finally block clears isLoading on every path. Delivery times come from nav args, and the
 * language and store-code flags come from preferences.
 */
package com.renneno.ecommerce.ui.modules.product.card.shippinginfo

import app.analytics3.PriceFormatter
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import app.base2.ShippingPriceUiModel
import app.base2.StoreDomains

/**
 * Callable as a suspend function that reads the view model's repositories, navArgs and state.
 */
internal class LoadShippingInfo(private val viewModel: ProductShippingInfoViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        try {
            coroutineScope {
                with(viewModel.preferencesRepository) {
                    val isPolish = getAppLanguage() ==  "pl"

                    // Both requests start before either is awaited, so they overlap; the shipments
                    // call is an Rx source bridged with await.
                    val shippingInfoDeferred = async {
                        viewModel.storeRepository.regionalService.getShipments().await()
                    }
                    val storeConfigDeferred = async {
                        viewModel.storeRepository.getStoreConfig()
                    }

                    val shippingInfo = shippingInfoDeferred.await()
                    val storeConfig = storeConfigDeferred.await()

                    val currencyCode = storeConfig.defaultDisplayCurrencyCode
                    // A threshold that parses as a float is formatted, otherwise it is kept as raw
                    // text. The currency code is appended in both cases, and a null threshold
                    // leaves the field null.
                    val formattedFreeShippingThreshold = storeConfig.freeShippingThresholdAmount
                        ?.let { threshold ->
                            threshold.toFloatOrNull()
                                ?.let { PriceFormatter.format(it) }
                                ?: threshold
                        }?.let { "$it $currencyCode" }

                    val navArgs = viewModel.navArgs
                    // A null price becomes an empty string. isFree is true only when the flag is
                    // explicitly true. rmaDays is turned into text as is.
                    viewModel.state.update {
                        it.copy(
                            shippingTime = navArgs.deliveryTime,
                            shippingTimeToStore = navArgs.storeDeliveryTime,
                            shippingPrices = shippingInfo.shipments.map { shipMethod ->
                                ShippingPriceUiModel(
                                    price = shipMethod.price.orEmpty(),
                                    name = shipMethod.name,
                                    logo = shipMethod.logo.url,
                                    isFree = shipMethod.isFree == true
                                )
                            },
                            shippingPriceLink = shippingInfo.shipmentsUrl,
                            returnInfoLink = shippingInfo.rmaUrl,
                            returnDays = shippingInfo.rmaDays.toString(),
                            freeShippingPriceThreshold = formattedFreeShippingThreshold,
                            isPolishMask = isPolish,
                            isMultiCountryShipping = getAppStoreCode() in StoreDomains.DOMAINS
                        )
                    }
                }
            }
        } catch (e: Exception) {
            viewModel.handleCoroutineException(e)
        } finally {
            // Loading ends whether the requests succeeded or not
            viewModel.state.update { it.copy(isLoading = false) }
        }
    }
}
