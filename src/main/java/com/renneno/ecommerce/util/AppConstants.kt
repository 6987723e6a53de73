package com.renneno.ecommerce.util

/**
 * The shop's pages that the notification benefits sheet's footer links open (declared nowhere; written from the sheet's
 * calls): the regulations and the privacy policy, on the shop's web host.
 */
object AppConstants {
    const val REGULATION = "https://shop.example/regulations"
    const val PRIVACY_POLICY = "https://shop.example/privacy-policy"
}
