package app.account.change

/**
 * An edit of one of the account's fields, carrying its new value (declared nowhere; written from the `*Change`
 * classes that implement it).
 */
interface AccountChange
