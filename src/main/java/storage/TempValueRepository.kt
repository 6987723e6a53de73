package storage

/**
 * Values the app keeps only while it runs (not persisted). The cart reads [isTempStockEnabled]: while set, no cart
 * line starts checked.
 */
class TempValueRepository {
    var isTempStockEnabled: Boolean = false

    /** Set once the newsletter consent is given on the consents screen. */
    var isNewsletterConsentGiven: Boolean = false

    /** Set once the listing's easter egg has played. */
    var flag: Boolean = false
}
