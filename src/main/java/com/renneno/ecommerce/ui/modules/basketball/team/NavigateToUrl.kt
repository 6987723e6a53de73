/*
 * Forwards a URL to the view as a posted message.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

fun BasketballTeamViewModel.navigateToUrl(url: String) {
    postMessage(url)
}
