package com.renneno.ecommerce.ui.modules.cart.delivery.showroom

/** A value the later store choice posts once (declared nowhere; written from its view model's `navigationEvent`). */
class Event<out T>(val content: T)
