package shared

/**
 * Base of the account version's giving-away address (declared nowhere; written from its caller): the Hilt base that
 * draws `Content()` and hands the base fragment `getViewModel()`, as the stickers exchange's.
 */
typealias BaseComposeFragment = com.renneno.ecommerce.ui.modules.account.stickers.exchange.BaseComposeFragment
