package app.wrappers

/**
 * A user action on the product listing: search phrase or intent, category, product, thumbnail mode, paging state.
 */
sealed interface ObservableRecord
