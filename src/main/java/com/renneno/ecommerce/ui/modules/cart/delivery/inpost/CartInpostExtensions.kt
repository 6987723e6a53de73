package com.renneno.ecommerce.ui.modules.cart.delivery.inpost

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

// Written from the newer InPost screen's calls (declared nowhere in this version).

/** Runs [consumer] when the work is subscribed to (R8's name for the view model's doOnSubscribe). */
fun Completable.withConsumer(consumer: Consumer<in Disposable>): Completable = doOnSubscribe(consumer)

/** The map page's location prompts: the InPost map is granted the location as the Paxy map is. */
typealias CartInpostWebChromeClient = com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint.PaxyWebChromeClient
